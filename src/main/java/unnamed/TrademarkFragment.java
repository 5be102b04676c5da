package unnamed;

public class TrademarkFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "™ ® © ℗ ℠ ℡ № ℅ ℆ ℀ ℁ ℞ ℮ ⓒ ⓡ Ⓒ Ⓡ Ⓟ".split(" ");
    }
}
