/*
 * Stores the outcome of a fetch task in shared preferences as last_fetch_status, and on success
 * also the fetch time in milliseconds. Each edit runs while holding metadata.lock, so writers from
 * other threads don't interleave. The task is returned unchanged, so later continuations see the
 * original result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class FetchStatusContinuation implements Continuation {

    public final ConfigFetchHandler config;
    public final Date fetchTime;

    public FetchStatusContinuation(ConfigFetchHandler config, Date fetchTime) {
        this.config = config;
        this.fetchTime = fetchTime;
    }

    @Override
    public Object then(Task task) {
        FetchMetadata metadata = config.metadata;
        if (task.isSuccessful()) {
            synchronized (metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status as it was.
            if (exception != null) {
                // Stored codes: -1 for success, 2 for a throttled fetch, 1 for any other failure.
                if (exception instanceof ThrottledFetchException) {
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}
