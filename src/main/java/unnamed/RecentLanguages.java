package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;

import java.util.ArrayList;

/** The recent language picks of one side, stored as JSON ("from_recent_data", "to_recent_data"). */
public class RecentLanguages {
    public ArrayList<LanguageModel> languages = new ArrayList<>();
}
