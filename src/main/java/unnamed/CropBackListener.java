/*
 * Back-button handler for CropActivity; it adds nothing to BackClickListener, so a click calls the
 * activity's onBackPressed.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;

public class CropBackListener extends BackClickListener {

	public CropBackListener(CropActivity activity) {
		super(activity);
	}
}
