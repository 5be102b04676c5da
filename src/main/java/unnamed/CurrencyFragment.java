package unnamed;

public class CurrencyFragment extends SymbolFragment {
    @Override
    public String[] getEntries() {
        return "$ ¢ £ ¤ ¥ € ₠ ₡ ₢ ₣ ₤ ₥ ₦ ₧ ₨ ₩ ₪ ₫ ₭ ₮ ₯ ₰ ₱ ₲ ₳ ₴ ₵ ₸ ₹ ₺ ₼ ₽ ₾ ₿ ฿ ៛ ﷼ 元 円".split(" ");
    }
}
