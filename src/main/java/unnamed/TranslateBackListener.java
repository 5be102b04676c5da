package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;

public class TranslateBackListener implements View.OnClickListener {

	public final CameraGalleryTranslateActivity activity;

	public TranslateBackListener(CameraGalleryTranslateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
