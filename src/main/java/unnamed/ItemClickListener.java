/*
 * Callback for a click that passes no item data.
 */
package unnamed;

public interface ItemClickListener {
	void onItemClick();
}
