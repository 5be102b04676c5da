/*
 * Click handler that asks the crop view of the held CropActivity to produce its cropped image in
 * the background.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;

public class CropClickListener implements View.OnClickListener {

	public final CropActivity activity;

	public CropClickListener(CropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is returned here; the bitmap arrives later through the view's
		// OnCropImageCompleteListener, such as CropCompleteListener.
		activity.cropImageView.getCroppedImageAsync();
	}
}
