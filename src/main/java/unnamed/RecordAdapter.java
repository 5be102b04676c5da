/*
 * Shows translation records as expandable groups in a RecyclerView: each group's firstRecord is a
 * header row, and expanding the group adds its items as further rows. ExpandState maps adapter
 * positions to a group index and a child index, and a negative child index marks a header row.
 * Header taps toggle expansion through the inner Controller, which shares the same ExpandState.
 * Action buttons on any row report to actionsListener and then redraw the whole list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.RecordItemModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Order matters: the button at index i reports action code i + 1, so speak is 1, delete 2,
	 * copy 3 and share 4.
	 */
	private static final int[] BUTTONS = {R.id.record_speak, R.id.record_delete, R.id.record_copy, R.id.record_share};
	public ExpandState expandState;
	public final Controller controller = new Controller();
	public RecordActions.Listener actionsListener;
	public GroupActions.Listener groupActionListener;
	public ItemClickListener itemClickListener;

	public RecordAdapter(Context context, List<RecordItemModel> groups) {
		// Adapter and controller hold one ExpandState instance, so a toggle through the controller
		// changes what getItemCount returns.
		controller.expandState = expandState = new ExpandState(groups);
	}

	public class Controller {
		public ExpandState expandState;

		public void toggleGroup(int group) {
			expandState.expandedGroups[group] = !expandState.expandedGroups[group];
			// A full redraw is used because expanding or collapsing changes the row count.
			notifyDataSetChanged();
		}
	}

	/**
	 * Removes the group from the shared list, and the redraw recomputes the rows from ExpandState.
	 */
	public void removeGroup(ExpandableGroup<?> group) {
		expandState.groups.remove(group);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return expandState.getRowCount();
	}

	@Override
	public int getItemViewType(int position) {
		// The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
		// directly.
		return expandState.getPosition(position)[1] < 0 ? R.layout.item_voice_entry : R.layout.item_voice_record;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Anonymous subclass because RecyclerView.ViewHolder is abstract; views are looked up by
		// id each time a row is bound.
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int[] at = expandState.getPosition(position);
		// Groups are cast to RecordItemModel, which matches the list type the constructor accepts.
		RecordItemModel item = (RecordItemModel) expandState.groups.get(at[0]);
		// Header rows show the group's firstRecord; child rows show the item at the child index.
		chat_Record record = at[1] < 0 ? item.firstRecord : item.getItems().get(at[1]);
		View view = holder.itemView;
		((TextView) view.findViewById(R.id.record_language)).setText(record.language.displayName);
		((TextView) view.findViewById(R.id.record_text)).setText(record.text);
		if (at[1] < 0) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					controller.toggleGroup(at[0]);
					// The toggle runs first, so the list already shows the new state when the
					// outside listener hears of the click; itemClickListener must be set before
					// any header is tapped.
					itemClickListener.onItemClick();
				}
			});
		}
		for (int i = 0; i < BUTTONS.length; i++) {
			int which = i + 1;
			View button = view.findViewById(BUTTONS[i]);
			// Layouts without a given button skip it, so either row layout can omit some buttons.
			if (button != null) {
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The id passed on is the group index, not the child index.
						actionsListener.onRecordAction(which, at[0], record);
						notifyDataSetChanged();
					}
				});
			}
		}
	}
}
