package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_StartingActivity;

/**
 * Listens to the home screen's secondary ad; on close it opens the tapped entry's screen, the same
 * way as PrimaryAdListener.
 */
public class SecondaryAdListener extends PrimaryAdListener {
    public SecondaryAdListener(SM_StartingActivity activity) {
        super(activity);
    }
}
