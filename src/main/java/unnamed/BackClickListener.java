/*
 * Click handler that sends every click to the held activity's onBackPressed, so the button acts
 * like the system back key; the clicked view is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {
	public final Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
