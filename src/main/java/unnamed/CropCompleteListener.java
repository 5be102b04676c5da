/*
 * Receives the asynchronous crop result, runs text recognition on the cropped bitmap and opens
 * CameraGalleryTranslateActivity with the recognised text. A failed crop shows a toast and stops,
 * so no screen is opened.
 */
package unnamed;

import android.content.Intent;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import ocr.TextRecognizer;

public class CropCompleteListener implements CropImageView.OnCropImageCompleteListener {

	public final CropActivity activity;

	public CropCompleteListener(CropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
		// The error is checked first, so no bitmap is read when the crop failed.
		if (result.error != null) {
			PreferencesProvider.showToast(activity, "Failed to crop image");
			return;
		}
		// TextRecognizer.recognize runs on this callback's thread before startActivity, and its
		// result travels as the "text" extra next to "which" set to 3.
		activity.startActivity(new Intent(activity, CameraGalleryTranslateActivity.class).putExtra("which", 3)
				.putExtra("text", TextRecognizer.recognize(result.bitmap)));
	}
}
