package unnamed;

import android.app.Activity;
import android.view.View;

/** The back button of a screen's header: does what the system Back does there. */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
