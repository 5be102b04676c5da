package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.RecordItemModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/** The voice translator's entries; a tap on an entry shows its translation below it. */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    private static final int[] BUTTONS = {R.id.record_speak, R.id.record_delete, R.id.record_copy, R.id.record_share};
    public final Context context;
    public ExpandState expandState;
    public final Controller controller = new Controller();
    public RecordActions.Listener actionsListener;
    public GroupActions.Listener groupActionListener;
    public ItemClickListener itemClickListener;

    public RecordAdapter(Context context, List<RecordItemModel> groups) {
        this.context = context;
        expandState = new ExpandState(groups);
        controller.expandState = expandState;
    }

    public class Controller {
        public ExpandState expandState;

        public void toggleGroup(int group) {
            expandState.expandedGroups[group] = !expandState.expandedGroups[group];
            notifyDataSetChanged();
        }
    }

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
        return expandState.getPosition(position)[1] < 0 ? R.layout.item_voice_entry : R.layout.item_voice_record;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        chat_Record record = recordAt(expandState.getPosition(position));
        holder.language.setText(record.language.displayName);
        holder.text.setText(record.text);
    }

    private chat_Record recordAt(int[] position) {
        RecordItemModel item = (RecordItemModel) expandState.groups.get(position[0]);
        return position[1] < 0 ? item.firstRecord : item.getItems().get(position[1]);
    }

    public class RecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView language, text;

        public RecordHolder(View view) {
            super(view);
            language = view.findViewById(R.id.record_language);
            text = view.findViewById(R.id.record_text);
            for (int id : BUTTONS) {
                View button = view.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(this);
                }
            }
            if (view.findViewById(R.id.record_delete) != null) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            int row = getAdapterPosition();
            if (row == RecyclerView.NO_POSITION) {
                return;
            }
            int[] position = expandState.getPosition(row);
            int which = 0;
            for (int i = 0; i < BUTTONS.length; i++) {
                if (BUTTONS[i] == v.getId()) {
                    which = i + 1;
                }
            }
            if (which == 0) {
                controller.toggleGroup(position[0]);
                itemClickListener.onItemClick();
            } else {
                actionsListener.onRecordAction(which, position[0], recordAt(position));
                if (which == 2) {
                    notifyDataSetChanged();
                }
            }
        }
    }
}
