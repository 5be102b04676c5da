/*
 * Passes eight bracket characters, separated by single spaces, to SymbolFragment as its entry
 * string.
 */
package unnamed;

public class BracketFragment extends SymbolFragment {
    public BracketFragment() {
        super("( ) [ ] { } 【 】");
    }
}
