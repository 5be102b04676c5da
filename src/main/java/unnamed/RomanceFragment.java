/*
 * Symbol page whose entry string holds heart characters and love emoticons.
 */
package unnamed;

public class RomanceFragment extends SymbolFragment {
    public RomanceFragment() {
        super("(♥ω♥*) (´∀`)♡ (｡♥‿♥｡) ♥‿♥ (*♡∀♡) <3 ♡ ❤");
    }
}
