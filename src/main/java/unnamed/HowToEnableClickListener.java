/*
 * Opens UserGuideActivity at a chosen screen index passed as the "screen" extra. The public
 * constructor uses screen 0. Subclasses pick other screens through the package-private
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;

public class HowToEnableClickListener implements View.OnClickListener {
	public final Activity activity;
	/**
	 * Fixed at construction, so every click on one listener opens the same guide screen.
	 */
	public final int screen;

	public HowToEnableClickListener(Activity activity) {
		this(activity, 0);
	}

	HowToEnableClickListener(Activity activity, int screen) {
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Each click starts a new guide activity; nothing here stops repeated taps from stacking
		// copies.
		activity.startActivity(new Intent(activity, UserGuideActivity.class).putExtra("screen", screen));
	}
}
