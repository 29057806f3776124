// Stand-in for the maker's SDK class stark.common.basic.utils.MediaUtil: reads a media file's
// duration and bit rate with ffprobe.
package stark.common.basic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stark.common.basic.media.MediaMetadataInfo;

public final class MediaUtil {
    private MediaUtil() {
    }

    /** Duration in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataInfo info = getMediaMetadataInfo(path);
        return info == null ? 0 : info.getDuration();
    }

    /** The file's metadata, or null when ffprobe cannot read it. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        long duration = -1;
        int bitrate = 0;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration,bit_rate", "-of", "default=nw=1", path).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines look like "duration=12.345000" and "bit_rate=1234567" ("N/A" when unknown).
                String value = line.substring(line.indexOf('=') + 1);
                if (line.startsWith("duration=") && !value.equals("N/A")) {
                    duration = (long) (Double.parseDouble(value) * 1000);
                } else if (line.startsWith("bit_rate=") && !value.equals("N/A")) {
                    bitrate = Integer.parseInt(value);
                }
            }
            p.waitFor();
        } catch (Exception e) {
            return null;
        }
        return duration < 0 ? null : new MediaMetadataInfo(duration, bitrate);
    }
}
