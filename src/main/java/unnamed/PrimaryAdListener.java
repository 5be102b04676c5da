package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.CreateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.DecorationsActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.EmoticonsActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.InstaBioAtivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_StartingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_SwitchKeyboard;

/**
 * Listens to the home screen's primary ad. When the ad closes, it opens the screen of the entry
 * that was tapped (the activity's selectedIndex), as the home screen does when no ad is loaded.
 */
public class PrimaryAdListener {
    public final SM_StartingActivity activity;

    public PrimaryAdListener(SM_StartingActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        Intent intent;
        switch (activity.selectedIndex) {
            case 1:
                intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                break;
            case 2:
                intent = new Intent(activity.getApplicationContext(), SM_SwitchKeyboard.class);
                break;
            case 3:
                intent = new Intent(activity.getApplicationContext(), DecorationsActivity.class);
                break;
            case 4:
                intent = new Intent(activity.getApplicationContext(), EmoticonsActivity.class);
                break;
            case 5:
                intent = new Intent(activity.getApplicationContext(), CreateActivity.class);
                break;
            case 6:
                intent = new Intent(activity.getApplicationContext(), InstaBioAtivity.class);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
