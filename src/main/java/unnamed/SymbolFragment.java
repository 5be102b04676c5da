/*
 * Emoticon page whose tapped entries are passed as text to the hosting activity, which must
 * implement EmojiGridFragment.TextPickListener.
 */
package unnamed;

public class SymbolFragment extends EmoticonFragment {
    public SymbolFragment(String entries) {
        super(entries);
    }

    @Override
    public void onEmojiClick(String symbol) {
        ((EmojiGridFragment.TextPickListener) getActivity()).onTextPicked(symbol);
    }
}
