package unnamed;

public class SadFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(╥﹏╥)", "(ಥ﹏ಥ)", "(T_T)", "(;_;)", "(´；ω；`)", "(ಥ_ಥ)", "(︶︹︺)", "(｡•́︿•̀｡)", "(╯︵╰,)", "(｡╯︵╰｡)", "(T⌓T)", "(-_-;)", "(╯_╰)", "(ノ_<。)", ":'(", ":-("};
    }
}
