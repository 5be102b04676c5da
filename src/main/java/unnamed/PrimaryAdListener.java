/*
 * After an ad closes, opens the destination that the home screen recorded in selectedIndex, either
 * a system settings screen or one of the app's screens.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.CreateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.DecorationsActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.EmoticonsActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.InstaBioAtivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_StartingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_SwitchKeyboard;

public class PrimaryAdListener {
    /**
     * Indexed by selectedIndex minus 2: index 2 opens SM_SwitchKeyboard, and index 6 opens
     * InstaBioAtivity.
     */
    public static final Class<?>[] screens = {SM_SwitchKeyboard.class, DecorationsActivity.class,
            EmoticonsActivity.class, CreateActivity.class, InstaBioAtivity.class};
    public SM_StartingActivity activity;

    public PrimaryAdListener(SM_StartingActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        int index = activity.selectedIndex;
        // Index 1 opens the system input method settings instead of an app screen; any value
        // outside 1 to 6 starts nothing.
        if (index == 1) {
            activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else if (index > 1 && index < 7) {
            activity.startActivity(new Intent(activity, screens[index - 2]));
        }
    }
}
