/*
 * When tapped, this shows a confirmation dialog. Choosing Clear closes it and calls clearHistory
 * on the activity, while choosing Cancel only closes it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class ClearHistoryClickListener implements View.OnClickListener {

	public final VoiceTranslatorActivity activity;

	public ClearHistoryClickListener(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder dlgAlert_yes_no = new AlertDialog.Builder(activity);

		// set dialog message
		dlgAlert_yes_no.setMessage("Are you sure to clear translated history?");
		// The back key and touches outside the dialog do not close it, so the user has to pick one
		// of the two buttons.
		dlgAlert_yes_no.setCancelable(false);
		dlgAlert_yes_no.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface ds, int which) {
				// The dialog closes before the history is cleared.
				ds.cancel();
				// clearHistory also removes the saved history.
				activity.clearHistory();
			}
		});
		dlgAlert_yes_no.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface ds, int which) {
				ds.cancel();
			}
		});

		// create and show alert dialog
		dlgAlert_yes_no.create().show();
	}
}
