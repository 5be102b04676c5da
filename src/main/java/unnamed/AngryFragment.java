package unnamed;

public class AngryFragment extends EmoticonFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(╯°□°)╯︵ ┻━┻", "(ノಠ益ಠ)ノ彡┻━┻", "ಠ_ಠ", "(¬_¬)", "(`皿´)", "(╬ Ò﹏Ó)", "ヽ(`Д´)ﾉ", "(｀Д´)", "(>_<)", "(҂`з´)", "(╬ಠ益ಠ)", "(ò_ó)", "凸(`⌒´メ)凸", "(ﾉ`Д´)ﾉ", ">:(", "(⋟﹏⋞)"};
    }
}
