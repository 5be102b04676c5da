/*
 * Fragment that shows a fixed set of text items in a four-column RecyclerView grid and sends a
 * tapped item to its host activity. EmojiAdapter calls onEmojiClick through the fragment, which
 * forwards the string to the activity's TextPickListener. onAttach must run before any click so
 * that the listener is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;

public class EmojiGridFragment extends Fragment implements EmojiAdapter.EmojiClickListener {

    public RecyclerView recyclerView;
    public TextPickListener listener;
    /**
     * The list is refilled from scratch in every onCreateView.
     */
    public ArrayList<String> emojis = new ArrayList<>();

    @Override
    public void onEmojiClick(String emoji) {
        // The listener is assigned only in onAttach, so clicks are expected only while attached.
        listener.onTextPicked(emoji);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement TextPickListener, attach fails at once with a
            // ClassCastException that names the activity.
            listener = (TextPickListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy, container, false);
        recyclerView = view.findViewById(R.id.recycler);

        // Clearing first stops duplicates when the view is rebuilt, for example when the fragment
        // returns from the back stack.
        emojis.clear();

        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add(":-))");
        emojis.add("");
        emojis.add("");
        emojis.add("");
        emojis.add("(\u0e51\u2035\u25cf\u203f\u25cf\u2035\u0e51)");
        emojis.add("");
        // The fragment passes itself as the adapter's click listener, which links taps to
        // onEmojiClick.
        recyclerView.setAdapter(new EmojiAdapter(emojis, getActivity(),this));
        // With 4 columns, the 18 items fill four full rows plus two cells in a fifth row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        return view;
    }

    /**
     * Callback that the host activity must implement to receive the picked text.
     */
    public interface TextPickListener {

        void onTextPicked(String text);

    }
}
