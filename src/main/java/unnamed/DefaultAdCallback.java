/*
 * Decides which screen opens after an ad closes, based on the feature the LandingActivity last
 * recorded. Feature 1 opens the camera/gallery translator. Feature 2 opens the voice translator.
 * Feature 3 opens either the user guide or the chat screen, depending on a stored first-run flag.
 * Any other value opens nothing.
 */
package unnamed;

import android.content.Intent;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;

public class DefaultAdCallback {

	public final LandingActivity activity;

	public DefaultAdCallback(LandingActivity activity) {
		this.activity = activity;
	}

	public void onAdClosed() {
		// The feature is read when the ad closes, not when the ad was requested, so the latest
		// value set on the activity wins.
		int feature = activity.selectedFeature;
		if (feature == 1) {
			activity.startActivity(new Intent(activity, CameraGalleryTranslateActivity.class));
		} else if (feature == 2) {
			activity.startActivity(new Intent(activity, VoiceTranslatorActivity.class));
		} else if (feature == 3 && KeyboardSettings.getPreferences(activity).getInt("IsAppFirstTime", 0) == 0) {
			activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("screen", 0));
		} else if (feature == 3) {
			activity.startActivity(new Intent(activity, WAChatActivity.class));
		}
	}
}
