package unnamed;

/**
 * Chess pieces, white then black, and draughts men.
 */
public class ChessFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "♔ ♕ ♖ ♗ ♘ ♙ ♚ ♛ ♜ ♝ ♞ ♟ ⛀ ⛁ ⛂ ⛃".split(" ");
    }
}
