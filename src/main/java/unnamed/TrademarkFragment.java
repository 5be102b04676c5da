package unnamed;

/**
 * Trademark, copyright and similar letterlike signs.
 */
public class TrademarkFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "™ ® © ℗ ℠ ℡ № ℅ ℆ ℀ ℁ ℞ ℮ ⓒ ⓡ Ⓒ Ⓡ Ⓟ".split(" ");
    }
}
