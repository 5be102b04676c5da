/*
 * Shows one space-separated string of emoticons as a four-column tappable grid and copies a tapped
 * emoticon to the clipboard. Subclasses pass their fixed string through the constructor.
 * onCreateView splits the string, wires an EmojiAdapter with this fragment as its click listener,
 * and lays the cells out.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.Arrays;

public class EmoticonFragment extends Fragment implements EmojiAdapter.EmojiClickListener {
    public RecyclerView recycler;
    public String entries;

    /**
     * Subclasses each give a no-argument constructor that passes their own string here.
     */
    public EmoticonFragment(String entries) {
        this.entries = entries;
    }

    @Override
    public void onEmojiClick(String emoji) {
        PreferencesProvider.copyText(getActivity(), emoji);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy, container, false);
        recycler = view.findViewById(R.id.recycler);
        // Splitting on a single space keeps "(◕‿◕)♡" as one cell. Two spaces in a row would
        // produce an empty cell.
        recycler.setAdapter(new EmojiAdapter(Arrays.asList(entries.split(" ")), getActivity(), this));
        // Four columns, so the eight entries each subclass passes fill two rows.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return view;
    }
}
