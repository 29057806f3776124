/*
 * Builds the editor's filter choices as pairs of a display name and the filter expression string
 * handed to the editor.
 */
package videofilter;

import java.util.ArrayList;

import filter.FilterItem;

/**
 * The video filters the editor offers, in the order of its filter list.
 */
public class VideoFilters {
    /**
     * Each call makes a new list of ten items in fixed order, so one caller's changes never reach
     * another caller.
     */
    public static ArrayList<FilterItem> getFilters() {
        ArrayList<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem("黑白", "hue=s=0"));
        list.add(new FilterItem("怀旧", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"));
        list.add(new FilterItem("反色", "negate"));
        list.add(new FilterItem("明亮", "eq=brightness=0.15"));
        list.add(new FilterItem("暗调", "eq=brightness=-0.15"));
        list.add(new FilterItem("鲜艳", "eq=saturation=1.8"));
        list.add(new FilterItem("高对比", "eq=contrast=1.5"));
        list.add(new FilterItem("冷色", "colorbalance=rs=-0.2:bs=0.3"));
        list.add(new FilterItem("暖色", "colorbalance=rs=0.3:bs=-0.2"));
        list.add(new FilterItem("锐化", "unsharp=5:5:1.5"));
        return list;
    }
}
