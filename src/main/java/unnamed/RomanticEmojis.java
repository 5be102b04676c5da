package unnamed;

public class RomanticEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem("<3"), new TextEmojiItem("♥"), new TextEmojiItem("♡"),
        new TextEmojiItem(":-*"), new TextEmojiItem(":*"), new TextEmojiItem("(♥ω♥)"),
        new TextEmojiItem("(｡♥‿♥｡)"), new TextEmojiItem("(づ￣ ³￣)づ"), new TextEmojiItem("(^з^)-☆"),
        new TextEmojiItem("(´∀`)♡"), new TextEmojiItem("(*˘︶˘*).｡*♡"),
        new TextEmojiItem("(◍•ᴗ•◍)❤"), new TextEmojiItem("(っ˘з(˘⌣˘ )"),
        new TextEmojiItem("(｡・//ε//・｡)"), new TextEmojiItem("(´ε｀ )♡"), new TextEmojiItem("♥‿♥"),
        new TextEmojiItem("(✿ ♥‿♥)"), new TextEmojiItem("xoxo")
    };
}
