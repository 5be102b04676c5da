package unnamed;

/** Told when an entry row of RecordAdapter is tapped (after it is expanded or collapsed). */
public interface ItemClickListener {
    void onItemClick();
}
