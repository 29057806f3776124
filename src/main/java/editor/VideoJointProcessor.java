package editor;

import media.VideoZipProcessor;

/**
 * Holds the one video processor the screens share.
 */
public class VideoJointProcessor {
    public static final VideoZipProcessor processor = new VideoZipProcessor();
    public static final VideoZipProcessor zipProcessor = processor;
}
