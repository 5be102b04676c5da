package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;

/** A RecordAdapter row's actions: which is 1 speak, 2 delete, 3 copy, 4 share; id is the entry's index. */
public class RecordActions {
    public interface Listener {
        void onRecordAction(int which, int id, chat_Record record);
    }
}
