/*
 * Click handler that turns the crop screen's image by 90 degrees on each tap; four taps bring it
 * back to where it started.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;

public class RotateClickListener implements View.OnClickListener {

	public final CropActivity activity;

	public RotateClickListener(CropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropImageView.rotateImage(90);
	}
}
