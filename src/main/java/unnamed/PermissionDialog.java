/*
 * Dialog that sends the user to one of two system settings screens, chosen by a permission check
 * at click time, and then closes itself. show must be called with the activity, because the
 * button's click handler and the cancel listener are only attached there.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

public class PermissionDialog extends Dialog {

	public PermissionDialog(Activity activity) {
		super(activity);
		setContentView(R.layout.dialog_permission);
	}

	/**
	 * The activity must also implement DialogInterface.OnCancelListener, or this cast throws
	 * ClassCastException; it is told when the dialog is cancelled.
	 */
	public void show(Activity activity) {
		setOnCancelListener((DialogInterface.OnCancelListener) activity);
		findViewById(R.id.btnPermissionSettings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When isPermissionGranted returns true the overlay permission screen for this
				// package opens; otherwise the accessibility settings list opens.
				Intent intent = KeyboardSettings.isPermissionGranted(activity)
						? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))
						: new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
				activity.startActivity(intent);
				// Dismissed right after launching, so the dialog is no longer showing when the
				// user comes back.
				dismiss();
			}
		});
		show();
	}
}
