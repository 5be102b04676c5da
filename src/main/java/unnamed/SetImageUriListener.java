/*
 * Reacts when the crop view finishes loading its image: on a load error it shows a "Failed to load
 * image" toast and closes the crop screen, and on success it does nothing.
 */
package unnamed;

import android.net.Uri;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class SetImageUriListener implements CropImageView.OnSetImageUriCompleteListener {

	public final CropActivity activity;

	public SetImageUriListener(CropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
		if (error != null) {
			PreferencesProvider.showToast(activity, "Failed to load image");
			activity.finish();
		}
	}
}
