/*
 * Shows a fixed set of kaomoji strings in a four-column grid and passes a tapped one to the host
 * activity. onAttach casts the activity to the text-pick listener that onEmojiClick later calls,
 * so the host must implement that interface or attaching throws. onCreateView rebuilds the list
 * and binds it to an EmojiAdapter, which reports clicks back to this fragment.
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

public class KaomojiFragment extends Fragment implements EmojiAdapter.EmojiClickListener {

    public KaomojiFragment() {
    }

    @Override
    public void onEmojiClick(String emoji) {
        // The listener stays null until onAttach has run.
        listener.onTextPicked(emoji);
    }

    public RecyclerView recycler;
    public EmojiGridFragment.TextPickListener listener;
    public ArrayList<String> kaomojis=new ArrayList<>();

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (EmojiGridFragment.TextPickListener) activity;

        } catch (ClassCastException e) {
            // Rethrown with the activity's name, so a host that lacks the interface fails at
            // attach rather than on the first click.
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_happy, container, false);

        recycler=view.findViewById(R.id.recycler);
        // Cleared first because the view can be created again for the same fragment instance,
        // which would otherwise duplicate every entry.
        kaomojis.clear();
        kaomojis.add("ヽ(ಠ_ಠ)ノ");
        kaomojis.add("(ಠ¿ಠ)");
        kaomojis.add("\u10da(\u0ca0_\u0ca0\u10da)");
        kaomojis.add("┌( ಠ_ಠ)┘");
        kaomojis.add("( ..•˘___˘• .. )");
        kaomojis.add("♒‘(T∩T)’♒");
        kaomojis.add("(\u2022 \u0300o \u2022\u0301)\u0e07");
        kaomojis.add("\u0ca4_\u0ca4");
        kaomojis.add("\\(!!˚☐˚)/");
        kaomojis.add("(⋋▂⋌)");

        kaomojis.add("\u0c20_\u0c20");
        kaomojis.add("\uff3c(\uff40 0 \u00b4)\uff0f");
        kaomojis.add("¯\\_ಠ_ಠ_/¯");
        kaomojis.add("Ծ_Ծ");
        kaomojis.add("←(ಠ_ಠ)→");
        kaomojis.add("\u0ca0_\u0cb0 \u0cc3");
        kaomojis.add("＼(｀0´)／");

        // The adapter gets this fragment as its click listener, so a tap goes to onEmojiClick and
        // then to the host.
        recycler.setAdapter(new EmojiAdapter(kaomojis, getActivity(), this));
        // Four columns per row, so the seventeen entries fill four full rows plus one cell.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        return view;
    }
}
