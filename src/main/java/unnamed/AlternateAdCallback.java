/*
 * Uses DefaultAdCallback without changes for a LandingActivity. It adds no behaviour, so
 * onAdClosed picks the next screen from selectedFeature exactly as the parent does.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;

public class AlternateAdCallback extends DefaultAdCallback {

	public AlternateAdCallback(LandingActivity activity) {
		super(activity);
	}
}
