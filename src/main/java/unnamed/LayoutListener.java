package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

/**
 * Runs once after the voice translator's list is first laid out. It refreshes the chat records and
 * then shows either the list or the "press mic" hint.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final VoiceTranslatorActivity activity;

	public LayoutListener(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so that later layout passes, including the ones caused by the visibility
		// changes below, do not run this again.
		activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		activity.refreshRecordList();
		// Read after refreshRecordList, so the choice reflects the refreshed records.
		boolean empty = activity.chatRecords.isEmpty();
		activity.pressMicText.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
	}
}
