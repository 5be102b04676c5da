/*
 * Wraps an empty Listener interface that declares no callbacks.
 */
package unnamed;

public class GroupActions {
	public interface Listener {
	}
}
