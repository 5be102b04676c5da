package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The language picker's search results: the languages whose name contains the query. */
public class SearchResultAdapter extends BaseAdapter {
    public interface SearchResultListener {
        void addRecentLanguage(LanguageModel language);
    }

    public final Context context;
    public final List<LanguageModel> languages;
    public final SearchResultListener listener;
    public final ArrayList<LanguageModel> results = new ArrayList<>();
    public int selectedId = -1;

    public SearchResultAdapter(Context context, List<LanguageModel> languages, SearchResultListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    public void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        results.clear();
        for (LanguageModel language : languages) {
            if (language.displayName.toLowerCase(Locale.ROOT).contains(q)) {
                results.add(language);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public LanguageModel getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return results.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_voice_language, parent, false);
        }
        final LanguageModel language = results.get(position);
        bind(view, language, selectedId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = language.id;
                notifyDataSetChanged();
                listener.addRecentLanguage(language);
            }
        });
        return view;
    }

    static void bind(View view, LanguageModel language, int selectedId) {
        Context context = view.getContext();
        ((ImageView) view.findViewById(R.id.language_flag)).setImageResource(
                context.getResources().getIdentifier(language.speechCode, "drawable", context.getPackageName()));
        ((TextView) view.findViewById(R.id.language_name)).setText(language.displayName);
        view.findViewById(R.id.language_check).setVisibility(language.id == selectedId ? View.VISIBLE : View.INVISIBLE);
    }
}
