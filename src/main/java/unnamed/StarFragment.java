/*
 * Symbol page whose entry string holds filled and outlined star characters.
 */
package unnamed;

public class StarFragment extends SymbolFragment {
    public StarFragment() {
        super("★ ☆ ✦ ✧ ✩ ✪ ✫ ✯");
    }
}
