/*
 * List adapter for choosing a language. filter rebuilds the shown items from the full list by a
 * case-insensitive substring match on the display name, and getView binds each row with its flag,
 * its name and a check mark for the selected id. A tap records the chosen id, redraws the list so
 * only that row is checked, and passes the language to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.List;

public class SearchResultAdapter extends ArrayAdapter<LanguageModel> {
	public interface SearchResultListener {
		void addRecentLanguage(LanguageModel language);
	}

	public final List<LanguageModel> languages;
	public final SearchResultListener listener;
	public int selectedId;

	public SearchResultAdapter(Context context, List<LanguageModel> languages, SearchResultListener listener) {
		// Resource 0 because getView inflates its own layout; the adapter shows nothing until
		// filter runs.
		super(context, 0);
		this.languages = languages;
		this.listener = listener;
	}

	public void filter(String query) {
		clear();
		for (LanguageModel language : languages) {
			// Example: the query " Fr " becomes "fr" and matches the display name "French"; an
			// empty query matches every language.
			if (language.displayName.toLowerCase().contains(query.trim().toLowerCase())) {
				add(language);
			}
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Recycled row views are rebound rather than inflated again.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.item_voice_language, parent, false);
		}
		LanguageModel language = getItem(position);
		bind(view, language, selectedId);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only one id is remembered, so a tap moves the check mark from the previous row
				// to this one.
				selectedId = language.id;
				notifyDataSetChanged();
				listener.addRecentLanguage(language);
			}
		});
		return view;
	}

	/**
	 * Row binder: the flag drawable is found by using the language's speechCode as a resource
	 * name, and getIdentifier returns 0 when no such drawable exists.
	 */
	static void bind(View view, LanguageModel language, int selectedId) {
		Context context = view.getContext();
		((ImageView) view.findViewById(R.id.language_flag)).setImageResource(
				context.getResources().getIdentifier(language.speechCode, "drawable", context.getPackageName()));
		((TextView) view.findViewById(R.id.language_name)).setText(language.displayName);
		// INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or not
		// a row is selected.
		view.findViewById(R.id.language_check).setVisibility(language.id == selectedId ? View.VISIBLE : View.INVISIBLE);
	}
}
