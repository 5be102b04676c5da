package unnamed;

/**
 * Passes eight arithmetic and comparison symbols, separated by single spaces, to SymbolFragment.
 */
public class MathFragment extends SymbolFragment {
    public MathFragment() {
        super("+ − × ÷ ± ≠ ≈ ∞");
    }
}
