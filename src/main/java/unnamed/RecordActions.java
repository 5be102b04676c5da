/*
 * Callback contract that reports an action code, an id and the chat record the action applies to.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;

public class RecordActions {
	public interface Listener {
		void onRecordAction(int which, int id, chat_Record record);
	}
}
