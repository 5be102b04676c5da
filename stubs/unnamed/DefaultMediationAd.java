// Stand-in for the default ad mediation service: it never has an ad ready.
package unnamed;

import android.app.Activity;

public class DefaultMediationAd {

	public DefaultAdCallback callback;

	public void load(Activity activity) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
