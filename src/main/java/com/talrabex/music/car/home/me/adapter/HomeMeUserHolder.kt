/*
 * Holds one user row: the name, one of two svip entrances chosen by the account state, and a
 * commercial entrance with a title and subtitle. Each bind first undoes any earlier compression:
 * the name gets a minimum width, the entrance goes back to WRAP_CONTENT and the text caps are
 * cleared. In portrait with a banner, it then adds a one-shot pre-draw listener. After layout,
 * that listener measures the real positions. If the name has less than its minimum width, it
 * narrows the commercial entrance to a fixed width so the name keeps that width. A content key
 * stored as a tag on the root makes listeners from older binds do nothing.
 */
package com.talrabex.music.car.home.me.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.bytedance.article.common.impression.ImpressionLinearLayout
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeMeItemUserBinding

class HomeMeUserHolder(
    private val parent: ViewGroup,
    private val onItemClick: ItemClick<UiUser>
) : BaseSimpleHolder<UiUser, HomeMeItemUserBinding>(parent.inflateBinding(R.layout.home_me_item_user), onItemClick = onItemClick){

    /**
     * Exposed so the adapter can attach impression tracking to these views.
     */
    val commercialEntrance: ImpressionLinearLayout
    get() = binding.llCommercialEntrance
    val iflBuySvipEntrance: ImpressionFrameLayout
    get() = binding.iflBuySvipEntrance
    val iflSvipEntrance: ImpressionFrameLayout
    get() = binding.iflSvipEntrance
    
    override fun onUpdateView(b: HomeMeItemUserBinding, position: Int, data: UiUser) {
        // This is read only at bind time, so a change in account state shows only after the next
        // rebind.
        val isSVip = AccountManager.isSVIP()
        iflSvipEntrance.vg(isSVip)
        iflBuySvipEntrance.vg(!isSVip)
        resetCompressionState(b, data)
        applyPortraitCompressionIfNeeded(b, data, isSVip)
    }

    private fun applyPortraitCompressionIfNeeded(
        binding: HomeMeItemUserBinding,
        data: UiUser,
        isSVip: Boolean,
    ) {
        // In landscape, or without a banner, the entrance stays at the WRAP_CONTENT width set by
        // resetCompressionState.
        if (!UiManager.isPortrait()) return
        if (data.banner == null) return

        // The key lets a pending pre-draw listener detect that the view was rebound meanwhile
        val bindKey = "${data.userName}_${data.banner.title}_${data.banner.subTitle}_$isSVip"
        // The tv_user_name id serves only as the tag key. Each bind overwrites it, so only the
        // newest listener's key matches.
        binding.root.setTag(R.id.tv_user_name, bindKey)
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val rootView = binding.root
                // A dead observer is not touched, because removing a listener from it throws
                // IllegalStateException.
                if (!rootView.viewTreeObserver.isAlive) return true
                // The listener is removed before any check, so it runs once per bind even when it
                // returns early.
                rootView.viewTreeObserver.removeOnPreDrawListener(this)

                // A mismatch means the holder was rebound with other content after this listener
                // was added.
                if (rootView.getTag(R.id.tv_user_name) != bindKey) return true

                val activeSvipEntrance = if (isSVip) {
                    binding.iflSvipEntrance
                } else {
                    binding.iflBuySvipEntrance
                }
                // Views that are hidden or not yet measured are left uncompressed. The listener is
                // already removed, so nothing retries until the next bind.
                if (activeSvipEntrance.visibility != View.VISIBLE ||
                    binding.llCommercialEntrance.visibility != View.VISIBLE ||
                    activeSvipEntrance.width <= 0 ||
                    binding.llCommercialEntrance.width <= 0
                ) {
                    return true
                }

                // Example: commercial left 600, name left 100, margins 8 and 8, entrance width 80
                // gives 600 - 100 - 8 - 80 - 8 = 404 px for the name.
                val availableNameWidth = computeAvailableNameWidth(
                    binding = binding,
                    activeSvipEntrance = activeSvipEntrance,
                    commercialLeft = binding.llCommercialEntrance.left,
                )
                val minNameWidth = binding.tvUserName.minWidth
                // There is room enough for the minimum name width, so the layout stays as it is.
                if (availableNameWidth >= minNameWidth) return true

                // Skip this frame only if the commercial entrance width actually changed
                return !compressCommercialEntrance(
                    binding = binding,
                    activeSvipEntrance = activeSvipEntrance,
                    nameWidth = minNameWidth,
                )
            }
        })
    }

    private fun resetCompressionState(binding: HomeMeItemUserBinding, data: UiUser) {
        // Example: "Alex" is measured as "A…" with the name view's paint. This keeps one code
        // point plus an ellipsis visible under compression.
        binding.tvUserName.minWidth = buildMinCompressedNameWidth(binding.tvUserName, data.userName)
        binding.tvUserName.minimumWidth = binding.tvUserName.minWidth
        binding.tvUserName.ellipsize = TextUtils.TruncateAt.END
        binding.tvUserName.text = data.userName
        // A recycled holder may still carry a fixed width from an earlier compression.
        updateCommercialEntranceWidth(binding, ViewGroup.LayoutParams.WRAP_CONTENT)
        resetCommercialTextView(binding.tvCommercialEntranceTitle, data.title)
        resetCommercialTextView(binding.tvCommercialEntranceSubtitle, data.subtitle)
    }

    private fun resetCommercialTextView(textView: TextView, text: CharSequence?) {
        // A null or empty text hides the view.
        textView.vg(!text.isNullOrEmpty())
        textView.text = text
        // Clears any cap set by an earlier compressCommercialEntrance.
        textView.maxWidth = Int.MAX_VALUE
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun buildMinCompressedNameWidth(textView: TextView, userName: String): Int {
        // An empty name needs no minimum width.
        if (userName.isEmpty()) return 0
        // Counting by code points keeps a surrogate pair whole. A name of only one code point gets
        // no ellipsis, because firstCharEnd then equals its length.
        val firstCharEnd = userName.offsetByCodePoints(0, MIN_COMPRESSED_NAME_LENGTH)
        val compressedText = if (firstCharEnd >= userName.length) {
            userName
        } else {
            userName.substring(0, firstCharEnd) + "…"
        }
        return textView.paint.measureText(compressedText).toInt()
    }

    private fun computeAvailableNameWidth(
        binding: HomeMeItemUserBinding,
        activeSvipEntrance: View,
        commercialLeft: Int,
    ): Int {
        val spaceParams = activeSvipEntrance.layoutParams as? ViewGroup.MarginLayoutParams
        val leftMargin = spaceParams?.marginStart ?: 0
        val rightMargin = spaceParams?.marginEnd ?: 0
        // This is the horizontal space between the name's left edge and the commercial entrance,
        // minus the active svip entrance and its margins.
        return commercialLeft -
            binding.tvUserName.left -
            leftMargin -
            activeSvipEntrance.width -
            rightMargin
    }

    private fun compressCommercialEntrance(
        binding: HomeMeItemUserBinding,
        activeSvipEntrance: View,
        nameWidth: Int,
    ): Boolean {
        val spaceParams = activeSvipEntrance.layoutParams as? ViewGroup.MarginLayoutParams
        val leftMargin = spaceParams?.marginStart ?: 0
        val rightMargin = spaceParams?.marginEnd ?: 0
        // Example: name left 100, nameWidth 30, margins 8 and 8, entrance 80 gives 226. With a
        // root width of 900 and paddingEnd 20, the entrance gets 900 - 20 - 226 = 654.
        val leftContentWidth = binding.tvUserName.left +
            nameWidth +
            leftMargin +
            activeSvipEntrance.width +
            rightMargin
        val commercialWidth = (binding.root.width - binding.root.paddingEnd - leftContentWidth)
            .coerceAtLeast(0)
        // This is the width before the change. WRAP_CONTENT is negative, so the first compression
        // after a reset always counts as a change.
        val currentWidth = binding.llCommercialEntrance.layoutParams.width
        updateCommercialEntranceWidth(binding, commercialWidth)

        // Title and subtitle are capped at the entrance's inner width, so they ellipsize instead
        // of overflowing.
        val maxTextWidth = (
            commercialWidth -
                binding.llCommercialEntrance.paddingStart -
                binding.llCommercialEntrance.paddingEnd
            ).coerceAtLeast(0)
        binding.tvCommercialEntranceTitle.maxWidth = maxTextWidth
        binding.tvCommercialEntranceSubtitle.maxWidth = maxTextWidth
        // True makes onPreDraw return false, which drops this frame so the new width is laid out
        // before drawing.
        return currentWidth != commercialWidth
    }

    private fun updateCommercialEntranceWidth(binding: HomeMeItemUserBinding, width: Int) {
        val layoutParams = binding.llCommercialEntrance.layoutParams
        // Reassigning layoutParams through the setter requests a new layout.
        layoutParams.width = width
        binding.llCommercialEntrance.layoutParams = layoutParams
    }

    companion object {
        /**
         * Number of code points kept before the ellipsis in the compressed name.
         */
        private const val MIN_COMPRESSED_NAME_LENGTH = 1
    }
}
