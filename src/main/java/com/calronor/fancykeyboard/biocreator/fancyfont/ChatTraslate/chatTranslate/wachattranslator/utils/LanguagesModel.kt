/*
 * Gson model mapping JSON "name" and "code" to a language's display name and code; @Keep preserves
 * it.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguagesModel(
    @SerializedName("name")
    var languagename: String,
    @SerializedName("code")
    var languagecode: String
)
