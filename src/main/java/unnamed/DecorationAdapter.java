package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

/** One row per decoration: the text between decorate1[i] and decorate2[i]; a tapped row is copied. */
public class DecorationAdapter extends RecyclerView.Adapter<DecorationAdapter.ViewHolder> {
    public String text;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decoration, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String decorated = decorate1[position] + text + decorate2[position];
        holder.text.setText(decorated);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesProvider.copyText(context, decorated);
            }
        });
    }

    @Override
    public int getItemCount() {
        return decorate1.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.decorated_text);
        }
    }
}
