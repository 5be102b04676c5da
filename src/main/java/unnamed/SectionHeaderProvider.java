/*
 * Splits the language list into sections for header drawing: a section starts wherever a row's
 * selected flag differs from the row before it. Selected rows get the recent languages title and
 * the other rows get the all languages title.
 */
package unnamed;

import android.content.Context;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.List;

public class SectionHeaderProvider {
	public final Context context;
	public final List<LanguageModel> languages;

	public SectionHeaderProvider(Context context, List<LanguageModel> languages) {
		this.context = context;
		this.languages = languages;
	}

	public boolean isSectionStart(int position) {
		// Example: flags true, true, false give section starts at positions 0 and 2.
		return position == 0 || languages.get(position).selected != languages.get(position - 1).selected;
	}

	public String getSectionTitle(int position) {
		return context.getString(languages.get(position).selected ? R.string.voice_recent_languages : R.string.voice_all_languages);
	}
}
