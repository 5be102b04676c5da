package unnamed;

/**
 * Gender symbols.
 */
public class GenderFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "♀ ♂ ⚢ ⚣ ⚤ ⚥ ⚦ ⚧ ⚨ ⚩ ⚬ ⚭ ⚮ ⚯ ⚲ ☿".split(" ");
    }
}
