/*
 * Passes eight zodiac and celestial symbols, separated by single spaces, to SymbolFragment as its
 * entry string.
 */
package unnamed;

public class AstroFragment extends SymbolFragment {
    public AstroFragment() {
        super("♈ ♉ ♊ ♋ ♌ ♍ ☉ ☽");
    }
}
