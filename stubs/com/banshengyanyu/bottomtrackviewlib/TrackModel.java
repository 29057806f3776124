// Stand-in for the bottom track view library's (com.banshengyanyu.bottomtrackviewlib) modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** PREVIEW only shows the track; OPERATION lets the handles be dragged. */
    public enum ClipVideoMode { PREVIEW, OPERATION }

    public enum ClipMode { CLIP }
}
