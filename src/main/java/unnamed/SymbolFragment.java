package unnamed;

import android.app.Activity;

/**
 * A symbol page of the create and bio screens: like KaomojiFragment, a tapped entry goes to the
 * hosting activity's TextPickListener.
 */
public abstract class SymbolFragment extends EmoticonFragment {
    public EmojiGridFragment.TextPickListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (EmojiGridFragment.TextPickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TextPickListener");
        }
    }

    @Override
    public void onEmojiClick(String symbol) {
        listener.onTextPicked(symbol);
    }
}
