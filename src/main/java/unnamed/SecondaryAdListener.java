/*
 * Same ad-close navigation as PrimaryAdListener, with no behaviour of its own.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_StartingActivity;

public class SecondaryAdListener extends PrimaryAdListener {
    public SecondaryAdListener(SM_StartingActivity activity) {
        super(activity);
    }
}
