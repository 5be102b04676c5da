package unnamed;

/**
 * Bracket symbols, in opening and closing pairs.
 */
public class BracketFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "( ) [ ] { } ⟨ ⟩ 〈 〉 《 》 「 」 『 』 【 】 〔 〕 〖 〗 〘 〙 〚 〛 ⦃ ⦄ ⦅ ⦆ ⦇ ⦈ ⟦ ⟧ ❨ ❩ ❪ ❫ ❬ ❭ ❮ ❯ ❰ ❱ ❲ ❳ ❴ ❵ ⁅ ⁆ ﹙ ﹚ ﹛ ﹜ ﹝ ﹞".split(" ");
    }
}
