package media;

import java.util.ArrayList;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import app.listener.DownloadProgressListener;
import listeners.CompressResultListener;
import stark.common.basic.utils.WorkPathUtil;

/**
 * The app's video jobs over the editor. Each writes a new file next to a path generated from its
 * source and reports to the callback on the main thread.
 */
public class VideoZipProcessor {

    /** speed 2 plays twice as fast, 0.5 half as fast; sound follows. */
    public void changeSpeed(String path, float speed, DownloadProgressListener callback) {
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.changePTS(path, outPath, speed, EpEditor.PTS.ALL, new CompressResultListener(12, this, callback, outPath));
    }

    /**
     * Keeps length ms of the video from start ms (the editor passes the clip length of its track
     * as the second time).
     */
    public void cutVideo(String path, long start, long length, DownloadProgressListener callback) {
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpVideo video = new EpVideo(path).clip(start / 1000f, length / 1000f);
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), new CompressResultListener(12, this, callback, outPath));
    }

    /** Joins the videos in list order, sized like the first one. */
    public void joinVideos(List<String> paths, DownloadProgressListener callback) {
        List<EpVideo> videos = new ArrayList<>();
        for (String path : paths) {
            videos.add(new EpVideo(path));
        }
        String outPath = WorkPathUtil.generateVideoFilePath(paths.get(0));
        EpEditor.merge(videos, new EpEditor.OutputOption(outPath), new CompressResultListener(12, this, callback, outPath));
    }
}
