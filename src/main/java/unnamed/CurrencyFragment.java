/*
 * Passes eight currency signs, separated by single spaces, to SymbolFragment as its entry string.
 */
package unnamed;

public class CurrencyFragment extends SymbolFragment {
    public CurrencyFragment() {
        super("$ ¢ £ ¥ € ₹ ₽ ₿");
    }
}
