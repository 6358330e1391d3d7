/*
 * Builds the click_search event, sending the typed query under the Gson key query, with page and
 * scene both set to search.
 */
package com.talrabex.music.car.search.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

class EventSearchClickSearch(
    @Expose
    @SerializedName("query")
    val query: String
): BaseEvent("click_search"){
    init {
        page = Page("search")
        sceneName = Scene("search")
    }
}
