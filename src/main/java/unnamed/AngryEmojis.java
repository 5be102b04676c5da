package unnamed;

public class AngryEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem(">:("), new TextEmojiItem(">:-O"), new TextEmojiItem(">_<"),
        new TextEmojiItem("ಠ_ಠ"), new TextEmojiItem("(¬_¬)"), new TextEmojiItem("(눈_눈)"),
        new TextEmojiItem("(｀Д´)"), new TextEmojiItem("(╬ಠ益ಠ)"), new TextEmojiItem("(ノಠ益ಠ)ノ"),
        new TextEmojiItem("(╯°□°)╯︵ ┻━┻"), new TextEmojiItem("凸(｀0´)凸"),
        new TextEmojiItem("(＃`Д´)"), new TextEmojiItem("(｀皿´＃)"), new TextEmojiItem("ヽ(`⌒´メ)ノ"),
        new TextEmojiItem("(≖_≖)"), new TextEmojiItem("(ಠ‸ಠ)"), new TextEmojiItem("(•ˋ _ ˊ•)"),
        new TextEmojiItem("(¬‿¬)")
    };
}
