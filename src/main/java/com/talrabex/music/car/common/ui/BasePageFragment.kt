/*
 * Builds an EventContext and a PageReporter from the page, the scene and the parent context in its
 * arguments. onCreate first touches the lazy reporter and binds it to the lifecycle.
 */
package com.talrabex.music.car.common.ui

import android.os.Bundle
import com.talrabex.music.car.common.report.PageReporter
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

abstract class BasePageFragment(
    var page: Page, var scene: Scene? = null
) : BaseFragment() {

    val eventContext: EventContext by lazy {
        EventContext.CREATOR.obtain(
            parentEventContext, page, scene
        )
    }

    private val pageReporter: PageReporter by lazy {
        PageReporter(
            page, scene ?: parentEventContext.sceneName, parentEventContext
        )
    }

    /**
     * Reread from arguments on each access, and without a "parent_event_context" entry a new
     * context is created each time.
     */
    protected val parentEventContext: EventContext
        get() = arguments?.getParcelable("parent_event_context")
            ?: EventContext.CREATOR.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageReporter.bind(lifecycle)
    }
}
