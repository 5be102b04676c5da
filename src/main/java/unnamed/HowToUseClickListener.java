/*
 * Opens the user guide at screen 1 instead of the default screen 0.
 */
package unnamed;

import android.app.Activity;

public class HowToUseClickListener extends HowToEnableClickListener {

	public HowToUseClickListener(Activity activity) {
		super(activity, 1);
	}
}
