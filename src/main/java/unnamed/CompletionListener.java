/*
 * Releases a MediaPlayer when playback ends and clears the manager's reference to it.
 */
package unnamed;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
	public final SpeechManager manager;

	public CompletionListener(SpeechManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
		// The field is nulled after release so SpeechManager is not left holding a player that can
		// no longer be used.
		manager.mediaPlayer = null;
	}
}
