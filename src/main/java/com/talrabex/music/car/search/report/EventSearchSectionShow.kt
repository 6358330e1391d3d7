/*
 * Reports that a section of the search page was shown. The type defaults to
 * SEARCH_SECTION_HISTORY, the only section value defined.
 */
package com.talrabex.music.car.search.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

class EventSearchSectionShow(
    @Expose @SerializedName("type") val type: String = SEARCH_SECTION_HISTORY
): BaseEvent("search_section_show") {
    init {
        page = Page("search")
        sceneName = Scene("search")
    }
}
