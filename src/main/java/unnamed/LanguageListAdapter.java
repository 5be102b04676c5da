/*
 * RecyclerView adapter for voice-language rows that highlights the row whose id equals selectedId.
 * Binding is delegated to SearchResultAdapter.bind, so both lists draw rows the same way. A tapped
 * row is sent to the hosting context, which must implement
 * SearchResultAdapter.SearchResultListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Declares no callbacks; the constructor accepts one but keeps no reference to it.
	 */
	public interface LanguageSelectListener {
	}

	public final Context context;
	public List<LanguageModel> items = new ArrayList<>();
	public int selectedId;

	public LanguageListAdapter(Context context, LanguageSelectListener listener) {
		this.context = context;
	}

	/**
	 * Keeps the given list itself rather than a copy, and setSelectedId triggers the single
	 * refresh for both changes.
	 */
	public void setItems(List<LanguageModel> items, int selectedId) {
		this.items = items;
		setSelectedId(selectedId);
	}

	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
		// Rebinds every row, because any row's highlight may have changed.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_language, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LanguageModel language = items.get(position);
		SearchResultAdapter.bind(holder.itemView, language, selectedId);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SearchResultAdapter.SearchResultListener) context).addRecentLanguage(language);
			}
		});
	}
}
