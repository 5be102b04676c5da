/*
 * Lists one text several times, each time wrapped in a different prefix and suffix, and copies the
 * tapped variant to the clipboard through PreferencesProvider. The two arrays are read in pairs by
 * position. The item count comes only from decorate1, so both arrays must line up row for row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

public class DecorationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String text;
    /**
     * Prefixes; decorate2 holds the matching suffixes and must be at least as long as this array,
     * or binding the last rows fails.
     */
    public String[] decorate1;
    public String[] decorate2;
    public Context context;

    public DecorationAdapter(String text, String[] decorate1, String[] decorate2, Context context) {
        this.text = text;
        this.decorate1 = decorate1;
        this.decorate2 = decorate2;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decoration, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, decorate1[0] "★ ", text "hi" and decorate2[0] " ★" give "★ hi ★". The
        // layout root itself is cast to TextView, so item_decoration must be a bare TextView.
        String decorated = decorate1[position] + text + decorate2[position];
        ((TextView) holder.itemView).setText(decorated);
        // The listener captures this row's decorated string, so a tap copies exactly the text that
        // row shows even after the holder is reused.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesProvider.copyText(context, decorated);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows decorate1 alone; an empty decorate1 shows nothing, whatever decorate2
        // holds.
        return decorate1.length;
    }
}
