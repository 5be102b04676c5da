package unnamed;

import android.media.MediaPlayer;

/** Frees the speech audio player once it has played. */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final SpeechManager manager;

    public CompletionListener(SpeechManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        if (manager.mediaPlayer == player) {
            manager.mediaPlayer = null;
        }
    }
}
