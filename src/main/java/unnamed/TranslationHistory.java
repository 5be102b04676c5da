/*
 * Mutable holder for a list of chat records that starts empty.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;

import java.util.ArrayList;

public class TranslationHistory {
	public ArrayList<chat_Record> records = new ArrayList<>();
}
