// Stand-in for the home screen's secondary ad mediation service: it never loads an ad.
package unnamed;

import android.content.Context;

public class SecondaryAdMediator {
    public SecondaryAdListener listener;

    public void load(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
