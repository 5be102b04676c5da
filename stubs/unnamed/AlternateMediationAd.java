// Stand-in for the alternate ad mediation service: it never has an ad ready.
package unnamed;

import android.app.Activity;

public class AlternateMediationAd {

	public AlternateAdCallback callback;

	public void load(Activity activity) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
