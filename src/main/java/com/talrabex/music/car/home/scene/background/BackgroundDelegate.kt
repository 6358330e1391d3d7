/*
 * Keeps a fragment's gradient background in step with BackgroundViewModel. The delegate finds the
 * gradient view, starts the model, then observes backgroundState. Each new state sets the view's
 * gradient and caches the highlight colour that colorHighlight exposes. The view reference is
 * cleared when the view is destroyed.
 */
package com.talrabex.music.car.home.scene.background

import android.view.View
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.fragment.BaseFragmentDelegate
import com.talrabex.music.car.common.ui.widget.gradient.GradientBackgroundView
import com.talrabex.music.car.home_impl.R

class BackgroundDelegate(hostFragment: BaseFragment) :
    BaseFragmentDelegate<BackgroundViewModel>(BackgroundViewModel::class.java, hostFragment) {

    private var backgroundView: GradientBackgroundView? = null
    /**
     * Stays 0 until the first state arrives.
     */
    private var currentColorHighlight: Int = 0

    val colorHighlight: Int
        get() = currentColorHighlight

    private fun updateBackgroundState(state: BackgroundState) {
        currentColorHighlight = state.colorHighlight
        // With no view bound, a state still updates the highlight, but the gradient is not
        // applied.
        backgroundView?.gradientData = state.gradient
    }

    override fun initViewModel() {
        super.initViewModel()
        mViewModel?.init()
    }

    override fun initViews(parentView: View) {
        super.initViews(parentView)
        backgroundView = parentView.findViewById(R.id.v_bg_gradient)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Bound to the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed.
        mViewModel?.backgroundState?.observe(mHostFragment.viewLifecycleOwner) {
            updateBackgroundState(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backgroundView = null
    }
}
