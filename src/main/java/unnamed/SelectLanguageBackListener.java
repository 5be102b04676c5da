/*
 * Back-button handler for the camera and gallery language selection screen; all of its behaviour
 * comes from BackClickListener.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGallerySelectLanguageActivity;

public class SelectLanguageBackListener extends BackClickListener {

	public SelectLanguageBackListener(CameraGallerySelectLanguageActivity activity) {
		super(activity);
	}
}
