package unnamed;

import android.content.SharedPreferences;

/**
 * The stored fetch status and time; writes hold lock.
 */
public class FetchMetadata {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
