/*
 * Passes eight chess piece symbols, separated by single spaces, to SymbolFragment as its entry
 * string.
 */
package unnamed;

public class ChessFragment extends SymbolFragment {
    public ChessFragment() {
        super("♔ ♕ ♖ ♗ ♘ ♙ ♚ ♛");
    }
}
