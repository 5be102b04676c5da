package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;

public class NeedHelpClickListener implements View.OnClickListener {
    public final Activity activity;

    public NeedHelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserGuideActivity.class));
    }
}
