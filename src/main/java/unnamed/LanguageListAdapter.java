package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.List;

/** The language picker's list; a tap picks through the picker's SearchResultListener. */
public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageHolder> {
    public interface LanguageSelectListener {
    }

    public final Context context;
    public List<LanguageModel> items = new ArrayList<>();
    public int selectedId = -1;

    public LanguageListAdapter(Context context, LanguageSelectListener listener) {
        this.context = context;
    }

    public void setItems(List<LanguageModel> items, int selectedId) {
        this.items = items;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        SearchResultAdapter.bind(holder.itemView, items.get(position), selectedId);
    }

    public class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LanguageHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((SearchResultAdapter.SearchResultListener) context).addRecentLanguage(items.get(position));
            }
        }
    }
}
