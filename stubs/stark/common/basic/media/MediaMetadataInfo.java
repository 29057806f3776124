// Stand-in for the maker's SDK class stark.common.basic.media.MediaMetadataInfo: what MediaUtil
// read from a media file.
package stark.common.basic.media;

public class MediaMetadataInfo {
    private final long duration;
    private final int bitrate;

    public MediaMetadataInfo(long duration, int bitrate) {
        this.duration = duration;
        this.bitrate = bitrate;
    }

    /** Duration in ms. */
    public long getDuration() {
        return duration;
    }

    /** Bit rate in bit/s, 0 when unknown. */
    public int getBitrate() {
        return bitrate;
    }
}
