package unnamed;

public class HappyEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem(":-)"), new TextEmojiItem(":)"), new TextEmojiItem(":D"),
        new TextEmojiItem("=D"), new TextEmojiItem(":-P"), new TextEmojiItem(";-)"),
        new TextEmojiItem("^_^"), new TextEmojiItem("(^_^)"), new TextEmojiItem("(^o^)"),
        new TextEmojiItem("\\(^o^)/"), new TextEmojiItem("(*^▽^*)"), new TextEmojiItem("(≧◡≦)"),
        new TextEmojiItem("(◕‿◕)"), new TextEmojiItem("(•‿•)"), new TextEmojiItem("ヽ(•‿•)ノ"),
        new TextEmojiItem("(✿◠‿◠)"), new TextEmojiItem("(ᵔᴥᵔ)"), new TextEmojiItem("XD"),
        new TextEmojiItem("(＾▽＾)"), new TextEmojiItem("٩(◕‿◕)۶"), new TextEmojiItem("(⌒‿⌒)"),
        new TextEmojiItem("o(≧▽≦)o"), new TextEmojiItem("(☆▽☆)"), new TextEmojiItem("＼(＾▽＾)／")
    };
}
