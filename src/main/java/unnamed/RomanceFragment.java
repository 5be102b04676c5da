package unnamed;

public class RomanceFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(♥ω♥*)", "(´∀`)♡", "(｡♥‿♥｡)", "♥‿♥", "(づ｡◕‿‿◕｡)づ", "(っ˘з(˘⌣˘ )", "(*˘︶˘*).｡*♡", "(灬º‿º灬)♡", "( ˘ ³˘)♥", "(*♡∀♡)", "<3", "♡", "♥", "❤", "❥", "❣", "ღ"};
    }
}
