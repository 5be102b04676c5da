/*
 * Groups chat records under a title for an expandable list. The parent constructor receives the
 * title and the child items, and two records are also kept directly in public fields.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class RecordItemModel extends ExpandableGroup<chat_Record> {

    public chat_Record firstRecord, secondRecord;

    public RecordItemModel(String title, chat_Record firstRecord, chat_Record secondRecord, List<chat_Record> items) {
        super(title, items);

        this.firstRecord = firstRecord;
        this.secondRecord = secondRecord;
    }
}
