package unnamed;

public class TrademarkFragment extends SymbolFragment {
    public TrademarkFragment() {
        super("™ ® © ℗ ℠ ℡ № ℅");
    }
}
