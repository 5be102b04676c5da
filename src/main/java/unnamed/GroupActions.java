package unnamed;

/** Listener slot of RecordAdapter for its entries (groups). */
public class GroupActions {
    public interface Listener {
    }
}
