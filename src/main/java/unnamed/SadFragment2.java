package unnamed;

public class SadFragment2 extends EmoticonFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(ಥ﹏ಥ)", "(╥_╥)", "(T▽T)", "(；︵；)", "(ᗒᗣᗕ)՞", "(っ˘̩╭╮˘̩)っ", "(;´༎ຶД༎ຶ`)", "(个_个)", "(´;︵;`)", "(πーπ)", "(ㄒoㄒ)", "(-_-)", "(._.)", "(ó﹏ò｡)", ":'-(", ":-["};
    }
}
