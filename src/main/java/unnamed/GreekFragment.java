/*
 * Passes four upper-case and four lower-case Greek letters, separated by single spaces, to
 * SymbolFragment.
 */
package unnamed;

public class GreekFragment extends SymbolFragment {
    public GreekFragment() {
        super("Α Β Γ Δ α β γ δ");
    }
}
