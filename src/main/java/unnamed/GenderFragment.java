package unnamed;

public class GenderFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "♀ ♂ ⚢ ⚣ ⚤ ⚥ ⚦ ⚧ ⚨ ⚩ ⚬ ⚭ ⚮ ⚯ ⚲ ☿".split(" ");
    }
}
