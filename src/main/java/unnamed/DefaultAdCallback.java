package unnamed;

import android.content.Intent;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;

/** Once the landing screen's ad closes, opens the screen of selectedFeature. */
public class DefaultAdCallback {

	public final LandingActivity activity;

	public DefaultAdCallback(LandingActivity activity) {
		this.activity = activity;
	}

	public void onAdClosed() {
		switch (activity.selectedFeature) {
			case 1:
				activity.startActivity(new Intent(activity, CameraGalleryTranslateActivity.class));
				return;
			case 2:
				activity.startActivity(new Intent(activity, VoiceTranslatorActivity.class));
				return;
			case 3:
				if (KeyboardSettings.getPreferences(activity).getInt("IsAppFirstTime", 0) == 0) {
					activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("screen", 0));
				} else {
					activity.startActivity(new Intent(activity, WAChatActivity.class));
				}
		}
	}
}
