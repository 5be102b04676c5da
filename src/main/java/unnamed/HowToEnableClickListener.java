package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;

/** Opens the guide's slides on enabling the service (screen 0). */
public class HowToEnableClickListener implements View.OnClickListener {
    public final Activity activity;

    public HowToEnableClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserGuideActivity.class);
        intent.putExtra("screen", 0);
        activity.startActivity(intent);
    }
}
