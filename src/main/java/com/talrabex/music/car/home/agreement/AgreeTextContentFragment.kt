/*
 * Shows the agreement text with the user-agreement and privacy phrases turned into colored,
 * tappable links. After the view is created, the text resource is scanned for each link phrase.
 * Every match gets a LinkSpan tagged CONTENT_AGREEMENT or CONTENT_PRIVACY, plus a foreground color
 * span. Tapping a span resolves the matching web URL string and navigates to the agreement web
 * fragment, passing it under the "url" argument.
 */
package com.talrabex.music.car.home.agreement

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeAgreementContentFragmentBinding

class AgreeTextContentFragment : BaseFragment() {

    private var _binding: HomeAgreementContentFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * These tags are passed into LinkSpan, and any value other than CONTENT_PRIVACY opens the
         * user-agreement URL.
         */
        const val CONTENT_AGREEMENT = 0
        const val CONTENT_PRIVACY = 1
    }

    /**
     * 协议内容处理，协议以及隐私处理为两个相同的fragment，点击跳转分别通过下标0/1与webFragment交互
     */
    private fun initUserAgreementContent() {
        val contentStr = getString(R.string.home_user_agree_content)
        val userAgreementContent = SpannableString(contentStr)

        val tvAgreementContent = binding.tvAgreementContent
        val agreementLinkStr = getString(R.string.home_user_agreement_link)
        val privacyLinkStr = getString(R.string.home_user_privacy_link)
        //设置协议内容高亮字体
        setSpanForSubstring(userAgreementContent, agreementLinkStr, CONTENT_AGREEMENT)
        setSpanForSubstring(userAgreementContent, privacyLinkStr, CONTENT_PRIVACY)
        //设置协议内容
        tvAgreementContent.text = SpannableStringBuilder(userAgreementContent)
        tvAgreementContent.setTextColor(
            tvAgreementContent.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_2, null)
        )
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not respond.
        tvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped link from being painted with a selection
        // background.
        tvAgreementContent.highlightColor = Color.TRANSPARENT
        //ally适配
        tvAgreementContent.contentDescription = ""
    }

    private fun setSpanForSubstring(builder: SpannableString, substring: String, content: Int) {
        // Marks every non-overlapping occurrence: for example, a phrase of length 4 found at 10 is
        // spanned over 10 to 14, and the next search starts at 14.
        var startIdx = builder.indexOf(substring)

        while (startIdx != -1) {
            // The end index is exclusive and is clamped to the text length.
            val endIndex = (startIdx + substring.length).coerceAtMost(builder.length)

            // Spans are set only while the fragment has a context; otherwise the match is skipped
            // but the scan still moves on.
            context?.let { context ->
                builder.setSpan(
                    LinkSpan(
                        findNavController(),
                        content
                    ), startIdx, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context, com.talrabex.music.car.styles.R.color.soda_color_primary_5
                        )
                    ), startIdx, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            startIdx = builder.indexOf(substring, startIdx + substring.length)
        }
    }

    /**
     * 点击跳转
     * @param navController 导航控制器
     * @param content 内容类型（协议/隐私）
     */
    class LinkSpan(private val navController: NavController, private val content: Int) : ClickableSpan() {
        /**
         * Picks the privacy or the user-agreement URL string from the tag and navigates with it as
         * the url argument.
         */
        override fun onClick(widget: View) {
            val url: String = widget.resources.getString(
                when (content) {
                    CONTENT_PRIVACY -> {
                        com.talrabex.music.car.common.R.string.common_web_url__privacy
                    }
                    else -> {
                        com.talrabex.music.car.common.R.string.common_web_url__user_agreement
                    }
                }
            )
            navController.navigate(
                R.id.agreementWebFragment,
                bundleOf(
                    "url" to url,
                )
            )
        }


        override fun updateDrawState(ds: TextPaint) {
            // Drops the default link underline; the link color comes from the separate
            // ForegroundColorSpan.
            ds.isUnderlineText = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HomeAgreementContentFragmentBinding.inflate(inflater, container, false)
        // Ties the binding to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Spans are built only once the view and the binding exist.
        initUserAgreementContent()
    }
}
