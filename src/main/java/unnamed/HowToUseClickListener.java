package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;

public class HowToUseClickListener implements View.OnClickListener {
    public final Activity activity;

    public HowToUseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("screen", 1));
    }
}
