/*
 * Links an entrance area, an SVIP logo and a subtitle, to click and impression callbacks, and
 * recolours it from view-model state. initViews looks up the views and wires the callbacks.
 * observeLiveData sends each flagged state to updateCommercialState, which paints the views.
 * onDestroyView drops the view references and the cached state, so a recreated view is repainted.
 */
package com.talrabex.music.car.home.scene.commercial

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.article.common.impression.ImpressionView
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.fragment.BaseFragmentDelegate
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.home.scene.data.UiCommercialEntranceState
import com.talrabex.music.car.home.scene.widget.SvipView
import com.talrabex.music.car.home_impl.R

class CommercialTextDelegate(
    hostFragment: BaseFragment,
    private val onEntranceClick: () -> Unit,
    private val onEntranceShow: () -> Unit,
) : BaseFragmentDelegate<CommercialTextViewModel>(
    CommercialTextViewModel::class.java,
    hostFragment,
) {
    private var commercialTextIfl: ImpressionView? = null

    private var subtitleView: TextView? = null

    private var svipView: SvipView? = null

    /**
     * Last state applied to the views, used to skip repainting when an equal state arrives; it is
     * reset in onDestroyView.
     */
    private var currentCommercialState: UiCommercialEntranceState? = null

    private val impressionManager by lazy {
        SimpleImpressionManager()
    }

    override fun initViews(parentView: View) {
        super.initViews(parentView)
        svipView = parentView.findViewById(R.id.v_svip_logo)
        subtitleView = parentView.findViewById(R.id.tv_home_scene_subtitle)
        // The safe cast leaves this null when the view is absent or is not an ImpressionView.
        commercialTextIfl = parentView.findViewById<View>(R.id.commercial_text_ifl) as? ImpressionView

        // Both views fire the same entrance callback.
        svipView?.setDebounceOnClickListener {
            onEntranceClick.invoke()
        }
        subtitleView?.setDebounceOnClickListener {
            onEntranceClick.invoke()
        }

        // Impressions are bound only when the found view casts to ImpressionView; if it doesn't,
        // onEntranceShow is never called.
        commercialTextIfl?.let { ifl ->
            impressionManager.bindImpression(ifl) {
                onEntranceShow.invoke()
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        mViewModel?.init()
    }

    override fun observeLiveData() {
        super.observeLiveData()

        mViewModel?.commercialEntranceState?.let { liveData ->
            val observer = Observer<Pair<UiCommercialEntranceState, Boolean>> {
                // The Boolean gates the update: a pair with false is ignored and leaves the cached
                // state untouched.
                if (it.second) {
                    updateCommercialState(it.first)
                }
            }
            // Without a view lifecycle owner the state is observed forever
            mHostFragment.viewLifecycleOwner?.let { owner ->
                liveData.observe(owner, observer)
            } ?: liveData.observeForever(observer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        svipView = null
        subtitleView = null
        commercialTextIfl = null
        // Clearing this lets the same state be applied again to the next set of views; otherwise
        // the equality check would skip it.
        currentCommercialState = null
    }

    private fun updateCommercialState(
        uiCommercialState: UiCommercialEntranceState
    ) {
        // Data-class equality compares all three colours, so a repeat with identical colours
        // returns here without touching the views.
        if (uiCommercialState == currentCommercialState) {
            return
        }
        currentCommercialState = uiCommercialState

        svipView?.updateBgColor(uiCommercialState.svipBgColor)
        svipView?.updateFgColor(uiCommercialState.svipFgColor)
        subtitleView?.setTextColor(uiCommercialState.textColor)
    }
}
