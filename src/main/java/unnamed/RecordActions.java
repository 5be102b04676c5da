package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;

/** The action buttons of a RecordAdapter row. */
public class RecordActions {
    public interface Listener {
        /** which: 1 speak, 2 delete, 3 copy, 4 share; id is the entry's index. */
        void onRecordAction(int which, int id, chat_Record record);
    }
}
