// Stand-in for the maker's SDK class stark.common.basic.media.audio.AudioPlayerImpl (plain): only
// the source-loading hook its callers use.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayerImpl {
    public interface ISourceLoader {
        void onLoadSource(MediaPlayer mediaPlayer);
    }

    public static void loadSource(String path, MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
