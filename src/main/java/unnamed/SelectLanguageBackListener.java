package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGallerySelectLanguageActivity;

public class SelectLanguageBackListener implements View.OnClickListener {

	public final CameraGallerySelectLanguageActivity activity;

	public SelectLanguageBackListener(CameraGallerySelectLanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
