package unnamed;

import android.app.Activity;

/**
 * Stand-in for the alternate ad mediation service (ad services are not rebuilt here). It loads no ad and
 * never becomes ready, so LandingActivity opens its screens at once; callback would hear of a closed ad.
 */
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
