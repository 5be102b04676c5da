/*
 * Passes eight gender symbols, separated by single spaces, to SymbolFragment as its entry string.
 */
package unnamed;

public class GenderFragment extends SymbolFragment {
    public GenderFragment() {
        super("♀ ♂ ⚢ ⚣ ⚤ ⚥ ⚦ ⚧");
    }
}
