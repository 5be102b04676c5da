package unnamed;

public class SadEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem(":-("), new TextEmojiItem(":("), new TextEmojiItem(":'("),
        new TextEmojiItem(":-/"), new TextEmojiItem("T_T"), new TextEmojiItem("T.T"),
        new TextEmojiItem(";_;"), new TextEmojiItem("(;_;)"), new TextEmojiItem("(._.)"),
        new TextEmojiItem("(-_-)"), new TextEmojiItem("(╥_╥)"), new TextEmojiItem("(ಥ﹏ಥ)"),
        new TextEmojiItem("(︶︹︺)"), new TextEmojiItem("(´･_･`)"), new TextEmojiItem("(ノ_<。)"),
        new TextEmojiItem("(T⌓T)"), new TextEmojiItem("(μ_μ)"), new TextEmojiItem("(ᗒᗣᗕ)"),
        new TextEmojiItem("(っ˘̩╭╮˘̩)っ"), new TextEmojiItem("(-_-;)")
    };
}
