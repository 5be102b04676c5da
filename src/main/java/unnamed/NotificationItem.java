/*
 * Immutable pair of a database row id and its title.
 */
package unnamed;

public class NotificationItem {
	public final int id;
	public final String title;

	public NotificationItem(int id, String title) {
		this.id = id;
		this.title = title;
	}
}
