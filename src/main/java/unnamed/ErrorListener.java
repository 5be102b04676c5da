package unnamed;

import android.media.MediaPlayer;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final SpeechManager manager;

    public ErrorListener(SpeechManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        player.release();
        if (manager.mediaPlayer == player) {
            manager.mediaPlayer = null;
        }
        if (manager.callback != null) {
            manager.callback.onSpeakingError();
        }
        return true;
    }
}
