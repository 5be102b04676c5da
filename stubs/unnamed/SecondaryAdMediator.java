package unnamed;

import android.content.Context;

/**
 * Stand-in for the home screen's secondary ad mediation service, which is not rebuilt here. load()
 * loads nothing, so isLoaded() answers false and each home entry opens its screen directly.
 */
public class SecondaryAdMediator {
    public SecondaryAdListener listener;

    public void load(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
