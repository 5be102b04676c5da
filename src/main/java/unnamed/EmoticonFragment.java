package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.Arrays;

/** A four-column grid of fixed entries; a tapped entry is copied to the clipboard. */
public abstract class EmoticonFragment extends Fragment implements EmojiAdapter.EmojiClickListener {
    public RecyclerView recycler;

    public abstract String[] getEntries();

    @Override
    public void onEmojiClick(String emoji) {
        PreferencesProvider.copyText(getActivity(), emoji);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy, container, false);
        recycler = view.findViewById(R.id.recycler);
        recycler.setAdapter(new EmojiAdapter(new ArrayList<>(Arrays.asList(getEntries())), getActivity(), this));
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return view;
    }
}
