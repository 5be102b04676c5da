package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;

/** Opens the guide's slides on using the chat overlay (screen 1). */
public class HowToUseClickListener implements View.OnClickListener {
    public final Activity activity;

    public HowToUseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserGuideActivity.class);
        intent.putExtra("screen", 1);
        activity.startActivity(intent);
    }
}
