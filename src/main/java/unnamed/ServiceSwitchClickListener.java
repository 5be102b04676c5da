/*
 * Click handler that passes every tap on the service switch to the activity's toggleService.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;

public class ServiceSwitchClickListener implements View.OnClickListener {
	public final WAChatActivity activity;

	public ServiceSwitchClickListener(WAChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleService();
	}
}
