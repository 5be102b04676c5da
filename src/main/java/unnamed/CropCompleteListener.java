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
		if (result.error != null) {
			PreferencesProvider.showToast(activity.context, "Failed to crop image");
			return;
		}
		Intent intent = new Intent(activity, CameraGalleryTranslateActivity.class);
		intent.putExtra("which", 3);
		intent.putExtra("text", TextRecognizer.recognize(result.bitmap));
		activity.startActivity(intent);
	}
}
