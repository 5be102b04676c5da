package unnamed;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final SpeechManager manager;

    public PreparedListener(SpeechManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
