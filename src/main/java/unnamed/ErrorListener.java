/*
 * MediaPlayer error handler that treats an error like the end of playback: it releases the player
 * and clears the manager's reference.
 */
package unnamed;

import android.media.MediaPlayer;

public class ErrorListener extends CompletionListener implements MediaPlayer.OnErrorListener {

	public ErrorListener(SpeechManager manager) {
		super(manager);
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		onCompletion(player);
		// Returning true tells MediaPlayer the error was handled, so it does not also call its
		// completion listener.
		return true;
	}
}
