/*
 * Pairs a SharedPreferences store with a dedicated lock object, so callers can synchronise on the
 * same monitor when they use it.
 */
package unnamed;

import android.content.SharedPreferences;

public class FetchMetadata {
	public final Object lock = new Object();
	public final SharedPreferences preferences;

	public FetchMetadata(SharedPreferences preferences) {
		this.preferences = preferences;
	}
}
