package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.CreateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.DecorationsActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.EmoticonsActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.InstaBioAtivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_StartingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.SM_SwitchKeyboard;

/** When the home screen's ad closes, opens the screen of the tapped entry (selectedIndex). */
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
                intent = new Intent(activity, SM_SwitchKeyboard.class);
                break;
            case 3:
                intent = new Intent(activity, DecorationsActivity.class);
                break;
            case 4:
                intent = new Intent(activity, EmoticonsActivity.class);
                break;
            case 5:
                intent = new Intent(activity, CreateActivity.class);
                break;
            case 6:
                intent = new Intent(activity, InstaBioAtivity.class);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
