package unnamed;

public class StarFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "★ ☆ ✦ ✧ ✩ ✪ ✫ ✬ ✭ ✮ ✯ ✰ ✢ ✣ ✤ ✥ ✱ ✲ ✳ ✴ ✵ ✶ ✷ ✸ ✹ ✺ ✻ ✼ ✽ ❂ ❉ ❊ ❋ ⁂ ⁎ ⁑ ⍟ ⋆".split(" ");
    }
}
