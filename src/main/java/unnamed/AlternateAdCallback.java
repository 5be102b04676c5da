package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;

/** The alternate mediation's ad listener; a closed ad opens the screen of selectedFeature, as with the default one. */
public class AlternateAdCallback extends DefaultAdCallback {

	public AlternateAdCallback(LandingActivity activity) {
		super(activity);
	}
}
