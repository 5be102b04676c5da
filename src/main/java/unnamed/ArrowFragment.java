/*
 * Passes eight arrow symbols, separated by single spaces, to SymbolFragment as its entry string.
 */
package unnamed;

public class ArrowFragment extends SymbolFragment {
    public ArrowFragment() {
        super("← ↑ → ↓ ↔ ↕ ⇐ ⇒");
    }
}
