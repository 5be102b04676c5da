/*
 * Opens the user guide with screen index -1 rather than 0 or 1.
 */
package unnamed;

import android.app.Activity;

public class NeedHelpClickListener extends HowToEnableClickListener {

	public NeedHelpClickListener(Activity activity) {
		super(activity, -1);
	}
}
