package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;

import java.util.ArrayList;

/** The voice translator's history, stored as JSON ("saved_translation_data"): spoken/translated record pairs. */
public class TranslationHistory {
    public ArrayList<chat_Record> records = new ArrayList<>();
}
