package unnamed;

import android.app.Activity;

/** A symbol page of the create and bio screens; a tapped entry goes to the host's TextPickListener. */
public abstract class SymbolFragment extends EmoticonFragment {
    public EmojiGridFragment.TextPickListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (EmojiGridFragment.TextPickListener) activity;
    }

    @Override
    public void onEmojiClick(String symbol) {
        listener.onTextPicked(symbol);
    }
}
