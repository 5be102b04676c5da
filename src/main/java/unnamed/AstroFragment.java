package unnamed;

/**
 * Astrological symbols: the zodiac signs, the planets and the aspects.
 */
public class AstroFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "♈ ♉ ♊ ♋ ♌ ♍ ♎ ♏ ♐ ♑ ♒ ♓ ☉ ☽ ☾ ☿ ♀ ♁ ♂ ♃ ♄ ♅ ♆ ♇ ☊ ☋ ☌ ☍ ⚳ ⚴ ⚵ ⚶".split(" ");
    }
}
