package unnamed;

public class NotificationItem {
    public final int id;
    public final String title;
    public final String message;

    public NotificationItem(int id, String title, String message) {
        this.id = id;
        this.title = title;
        this.message = message;
    }
}
