package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;

/** Opens the app's own help, the user guide, at its first set of slides. */
public class NeedHelpClickListener implements View.OnClickListener {
    public final Activity activity;

    public NeedHelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserGuideActivity.class);
        activity.startActivity(intent);
    }
}
