/*
 * Overlay view that shows a loading, empty or error page, or hides itself when the state is
 * successful. It inflates its own layout, looks up the child views once, can give them fixed
 * colors, and starts hidden. Every public show or hide call goes through updateByState, which sets
 * visibility from the state's type only. The texts therefore come from the setText methods, not
 * from the state's msg. Top-level data binding adapters forward XML attributes to these methods.
 */
package com.talrabex.music.car.common.ui.pagestate

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter

import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.utils.setTint

/**
 * 页面状态显示控件
 */
class PageStateView constructor(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    /**
     * Loading group: a background view plus a progress bar, toggled together.
     */
    private val vLoading: View
    private val pbLoading: ContentLoadingProgressBar
    /**
     * Empty group: logo, title and subtitle. The error group below: logo, title and retry button.
     */
    private val ivEmptyLogo: View
    private val tvEmptyTitle: TextView
    private val tvEmptySubtitle: TextView
    private val ivErrorLogo: View
    private val tvErrorTitle: TextView
    private val btnError: TextView

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_page_state, this, true)
        // Only the isDayNightSameColor flag is read, defaulting to false; the array is recycled
        // right after.
        val array = ctx.theme.obtainStyledAttributes(attrs, R.styleable.PageStateView, 0, 0)
        val isDayNightSameColor = array.getBoolean(R.styleable.PageStateView_isDayNightSameColor, false)
        array.recycle()
        // requireViewById throws if the inflated layout lacks any of these ids.
        vLoading = requireViewById(R.id.v_loading)
        pbLoading = requireViewById(R.id.pb_loading)
        ivEmptyLogo = requireViewById(R.id.iv_empty_logo)
        tvEmptyTitle = requireViewById(R.id.tv_empty_title)
        tvEmptySubtitle = requireViewById(R.id.tv_empty_subtitle)
        ivErrorLogo = requireViewById(R.id.iv_error_logo)
        tvErrorTitle = requireViewById(R.id.tv_error_title)
        btnError = requireViewById(R.id.btn_error)
        if (isDayNightSameColor) {
            // 日夜间采用相同的色值
            vLoading.setTint(R.color.common_loading_bg_fix, PorterDuff.Mode.SRC_OVER)
            // The progress bar and all four text views get fixed colors from the styles module;
            // without the flag the layout's own colors stay.
            pbLoading.indeterminateTintList =
                ContextCompat.getColorStateList(ctx, com.talrabex.music.car.styles.R.color.soda_color_fill_7)
            tvEmptyTitle.setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_5))
            tvEmptySubtitle.setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_6))
            tvErrorTitle.setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_6))
            btnError.setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_5))
        }
        // Starts in the success state, so the view is GONE until a loading, empty or error state
        // is applied.
        updateByState(PageState.Successful.Success)
    }

    private fun updateByState(state: PageState) {
        // Both Success and SuccessData count as Successful and hide the whole view, whatever data
        // they carry.
        val useDefault = state is PageState.Successful
        // Example: applying Empty makes the view VISIBLE, shows the three empty views and sets the
        // loading and error groups GONE, so at most one group is ever visible.
        visibility = if (useDefault) View.GONE else View.VISIBLE

        val isLoading = state is PageState.Loading
        val loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
        vLoading.visibility = loadingVisibility
        pbLoading.visibility = loadingVisibility

        val isEmpty = state is PageState.Empty
        val emptyVisibility = if (isEmpty) View.VISIBLE else View.GONE
        ivEmptyLogo.visibility = emptyVisibility
        tvEmptyTitle.visibility = emptyVisibility
        tvEmptySubtitle.visibility = emptyVisibility

        val isError = state is PageState.Error
        val errorVisibility = if (isError) View.VISIBLE else View.GONE
        ivErrorLogo.visibility = errorVisibility
        tvErrorTitle.visibility = errorVisibility
        btnError.visibility = errorVisibility
    }

    /**
     * apply [PageState] for showing
     */
    @MainThread
    fun applyState(state: PageState) {
        updateByState(state)
    }

    /**
     * hide self and display [PageState.Successful]
     */
    @MainThread
    fun hide() {
        applyState(PageState.Successful.Success)
    }

    /**
     * set on retry listener, used for error state page to retry fetching data
     */
    @MainThread
    fun setOnRetryListener(retry: () -> Unit) {
        // Replaces any earlier listener; the button is only visible in the error state, so retry
        // can only be clicked there.
        btnError.setOnClickListener { retry() }
    }

    /**
     * custom empty state subtitle text
     */
    @MainThread
    fun setTextEmptySubtitle(text: String) {
        tvEmptySubtitle.text = text
    }

    /**
     * custom empty state title text
     */
    @MainThread
    fun setTextEmptyTitle(text: String) {
        tvEmptyTitle.text = text
    }

    /**
     * custom error state page clickable button text
     */
    @MainThread
    fun setTextErrorBtn(text: String) {
        btnError.text = text
    }

    /**
     * custom error state page title text
     */
    @MainThread
    fun setTextErrorTitle(text: String) {
        tvErrorTitle.text = text
    }

    /**
     * show self and display [PageState.Empty]
     */
    @MainThread
    fun showEmpty() {
        // A fresh Empty with no message; the shown text is whatever the empty setters last set.
        applyState(PageState.Empty())
    }

    /**
     * show self and display [PageState.Error]
     */
    @MainThread
    fun showError() {
        applyState(PageState.Error())
    }

    /**
     * show self and display [PageState.Loading]
     */
    @MainThread
    fun showLoading() {
        applyState(PageState.Loading)
    }
}

/**
 * apply [PageState] for showing
 *
 * @see PageStateView.applyState
 */
@BindingAdapter("applyState")
fun applyState(v: PageStateView, state: PageState) {
    // Called by data binding whenever the bound applyState expression changes.
    v.applyState(state)
}

/**
 * set on retry listener, used for error state page to retry fetching data
 *
 * @see PageStateView.setOnRetryListener
 */
@BindingAdapter("onRetry")
fun onRetry(v: PageStateView, retry: () -> Unit) {
    v.setOnRetryListener(retry)
}

/**
 * custom empty/error state text
 *
 * @see PageStateView.setTextEmptyTitle
 * @see PageStateView.setTextEmptySubtitle
 * @see PageStateView.setTextErrorTitle
 * @see PageStateView.setTextErrorBtn
 */
@BindingAdapter("emptyTitle", "emptySubtitle", "errorTitle", "errorBtnText", requireAll = false)
fun setCustomDisplay(v: PageStateView,
                     emptyTitle: String? = null,
                     emptySubtitle: String? = null,
                     errorTitle: String? = null,
                     errorBtnText: String? = null) {
    // With requireAll false, data binding passes null for unset attributes, and a null here leaves
    // that text as it was.
    emptyTitle?.also { v.setTextEmptyTitle(it) }
    emptySubtitle?.also { v.setTextEmptySubtitle(it) }
    errorTitle?.also { v.setTextErrorTitle(it) }
    errorBtnText?.also { v.setTextErrorBtn(it) }
}
