/*
 * Shows a list of strings as tappable grid cells and reports each tapped string to an
 * EmojiClickListener. The strings are shown as given and never changed. The adapter keeps the list
 * reference it receives, so later changes to that list appear only after a data-change
 * notification.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> emojis;
    public Context context;
    public EmojiClickListener listener;

    public EmojiAdapter(List<String> emojis, Context context, EmojiClickListener listener) {
        this.emojis = emojis;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item layout's root is cast directly to TextView, so item_emoji must be a bare
        // TextView.
        String emoji = emojis.get(position);
        ((TextView) holder.itemView).setText(emoji);
        // The listener captures this position's string, so a reused holder reports the text it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEmojiClick(emoji);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return emojis.size();
    }

    /**
     * Receives the exact string shown in the tapped cell.
     */
    public interface EmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
