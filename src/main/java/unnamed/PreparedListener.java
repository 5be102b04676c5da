/*
 * Starts playback as soon as the media player reports that its source is prepared.
 */
package unnamed;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

	public PreparedListener(SpeechManager manager) {
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();
	}
}
