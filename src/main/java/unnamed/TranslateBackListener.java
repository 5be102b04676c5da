/*
 * Back-button handler for the camera and gallery translate screen; all of its behaviour comes from
 * BackClickListener.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;

public class TranslateBackListener extends BackClickListener {

	public TranslateBackListener(CameraGalleryTranslateActivity activity) {
		super(activity);
	}
}
