/*
 * Lists language names and marks as selected the row whose code, taken from the static codes array
 * at the same position, equals the current language.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.List;

public class MultiLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Matched to the languages list by index, so names must follow this exact order. For example,
	 * "fr" sits at position 6.
	 */
	public static final String[] codes = {"ar", "hr", "cs", "nl", "en", "fil", "fr", "de", "gu", "hi", "id", "it", "kn",
			"ko", "ms", "ml", "mr", "pl", "pt", "ru", "sr", "sk", "sl", "es", "sv", "ta", "te", "th", "tr", "ur", "vi"};

	public final List<String> languages;
	public final String language;

	public MultiLanguageAdapter(List<String> languages, String language) {
		this.languages = languages;
		this.language = language;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_language, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(languages.get(position));
		// With language "fr", only row 6 is selected. The languages list may not be longer than
		// these 31 codes, or binding a later row fails.
		holder.itemView.setSelected(codes[position].equals(language));
	}

	@Override
	public int getItemCount() {
		return languages.size();
	}
}
