package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class ClearHistoryClickListener implements View.OnClickListener {

	public final VoiceTranslatorActivity activity;

	public ClearHistoryClickListener(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		p.a dlgAlert_yes_no = new p.a(activity);
		AlertController.b params = dlgAlert_yes_no.a;

		// set dialog message
		params.f = "Are you sure to clear translated history?";
		params.k = false;
		params.g = "Clear";
		params.h = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface ds, int which) {
				ds.cancel();
				PreferencesManager mPrefManager = PreferencesManager.getInstance(activity.getApplicationContext());
				mPrefManager.editor.putString("saved_translation_data", "");
				mPrefManager.editor.commit();
				activity.clearHistory();
			}
		};
		params.i = "Cancel";
		params.j = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface ds, int which) {
				ds.cancel();
			}
		};

		// create and show alert dialog
		dlgAlert_yes_no.a().show();
	}
}
