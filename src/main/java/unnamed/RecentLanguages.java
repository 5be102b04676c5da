/*
 * Mutable holder for a list of language models that starts empty.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;

import java.util.ArrayList;

public class RecentLanguages {
	public ArrayList<LanguageModel> languages = new ArrayList<>();
}
