package unnamed;

public class AstroFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "♈ ♉ ♊ ♋ ♌ ♍ ♎ ♏ ♐ ♑ ♒ ♓ ☉ ☽ ☾ ☿ ♀ ♁ ♂ ♃ ♄ ♅ ♆ ♇ ☊ ☋ ☌ ☍ ⚳ ⚴ ⚵ ⚶".split(" ");
    }
}
