// Stand-in for the bottom track view library's clip listener (times and slider positions).
package clip;

public interface ClipVideoListener {
    void splitFirstSliderChange(long clipVideoLen, long videoWholeLen, long clipStartTime, long leftSliderPos, long rightSliderPos);

    void splitSecondSliderChange(long clipVideoLen, long videoWholeLen, long clipStartTime, long leftSliderPos, long rightSliderPos);

    void cropFirstLeftSliderChange(long videoWholeLen, long clipEndTime, long clipLen, long leftSliderPos, long rightSliderPos);

    void cropFirstRightSliderChange(long videoWholeLen, long clipStartTime, long clipLen, long leftSliderPos, long rightSliderPos);

    void cropSecondLeftSliderChange(long videoWholeLen, long clipEndTime, long clipLen, long leftSliderPos, long rightSliderPos);

    void cropSecondRightSliderChange(long videoWholeLen, long clipStartTime, long clipLen, long leftSliderPos, long rightSliderPos);

    void clipLeftSliderChange(long videoWholeLen, long clipEndTime, long clipLen, long leftSliderPos, long rightSliderPos);

    void clipRightSliderChange(long videoWholeLen, long clipStartTime, long clipLen, long leftSliderPos, long rightSliderPos);
}
