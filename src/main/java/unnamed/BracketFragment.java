package unnamed;

public class BracketFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "( ) [ ] { } ⟨ ⟩ 〈 〉 《 》 「 」 『 』 【 】 〔 〕 〖 〗 〘 〙 〚 〛 ⦃ ⦄ ⦅ ⦆ ⦇ ⦈ ⟦ ⟧ ❨ ❩ ❪ ❫ ❬ ❭ ❮ ❯ ❰ ❱ ❲ ❳ ❴ ❵ ⁅ ⁆ ﹙ ﹚ ﹛ ﹜ ﹝ ﹞".split(" ");
    }
}
