/*
 * Handles a spinner choice by setting the overlay's outputLanguageCode from overlay.languages at
 * that position and saving the position as text under prefKey in default shared preferences.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Color
import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class LanguageSelectListener(
    val overlay: ChatOverlay, val prefKey: String
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (parent.getChildAt(0) as TextView?)?.setTextColor(Color.BLACK)
        // A missing languages list or an out-of-range position ends the call silently before
        // anything is changed.
        try {
            val listLanguages = overlay.languages ?: throw UninitializedPropertyAccessException("listLanguages")
            overlay.outputLanguageCode = listLanguages[position].languagecode
            val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(overlay.context)
            sharedPreferences.edit()
                .putString(prefKey, position.toString())
                .apply()
        } catch (e: Exception) {
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
