package unnamed;

public class ChessFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "♔ ♕ ♖ ♗ ♘ ♙ ♚ ♛ ♜ ♝ ♞ ♟ ⛀ ⛁ ⛂ ⛃".split(" ");
    }
}
