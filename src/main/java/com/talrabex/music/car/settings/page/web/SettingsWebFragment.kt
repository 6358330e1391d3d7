/*
 * Shows a web page inside a settings screen. The nav arguments supply a title, bound into the
 * layout, and a Base64-encoded URL, which is decoded and loaded by a child WebFragment placed in
 * flSettings. When the URL's host matches the filings URL resource, a script that shrinks the page
 * footer is attached to run once the page finishes loading, using a scale from platform
 * configuration. The binding exists only from onCreateView to onDestroyView, and initView must run
 * within that window.
 */
package com.talrabex.music.car.settings.page.web

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrabex.music.car.navigation.ext.navArgs
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.webview.WebFragment
import com.talrabex.music.car.settings.databinding.SettingsFragmentWebBinding
import com.talrabex.music.service.core.log.CubeLogger

class SettingsWebFragment : BaseFragment() {
    companion object {
        private const val TAG = "SettingsWebFragment"
        /**
         * Marker in the script's trailing call argument, replaced with the numeric scale in
         * buildFilingsFooterScaleScript.
         */
        private const val FOOTER_SCALE_PLACEHOLDER = "__LUNA_SETTINGS_FILINGS_FOOTER_SCALE__"
        /**
         * Among footer-like elements at least 80 by 10 px, the script picks the one with the
         * lowest bottom edge; bottoms within 2 px count as level, and then the wider element wins.
         * It does nothing if that element's bottom sits above 60% of the viewport height. The
         * original computed transform is cached in a data attribute on the first run, so later
         * runs scale from it instead of compounding. For example, a base of translateX(4px) with
         * scale 0.8 gives translateX(4px) scale(0.8). Positioned footers are also pinned to the
         * bottom.
         */
        private const val FILINGS_FOOTER_SCALE_JS_TEMPLATE = """(function(scale){
  if(!(scale>0&&scale<=1)){return;}
  var selector='footer,#footer,.footer,.dh-bottom,.bottom-footer,.site-footer';
  var raw=document.querySelectorAll(selector);
  if(!raw||raw.length===0){return;}
  var best=null;
  for(var i=0;i<raw.length;i++){
    var node=raw[i];
    if(!node||!node.getBoundingClientRect){continue;}
    var rect=node.getBoundingClientRect();
    if(rect.width<80||rect.height<10){continue;}
    if(best==null){best=node;continue;}
    var bestRect=best.getBoundingClientRect();
    var lower=rect.bottom>bestRect.bottom+2;
    var sameLevel=Math.abs(rect.bottom-bestRect.bottom)<=2;
    if(lower||(sameLevel&&rect.width>bestRect.width)){best=node;}
  }
  if(!best){return;}
  var finalRect=best.getBoundingClientRect();
  if(finalRect.bottom<window.innerHeight*0.6){return;}
  if(!best.dataset.lunaFooterBaseTransform){
    var base=window.getComputedStyle(best).transform;
    best.dataset.lunaFooterBaseTransform=(base&&base!=='none')?base:'';
  }
  var baseTransform=best.dataset.lunaFooterBaseTransform;
  best.style.setProperty('transform-origin','left bottom','important');
  best.style.setProperty('transform',(baseTransform?baseTransform+' ':'') + 'scale(' + scale + ')','important');
  var position=window.getComputedStyle(best).position;
  if(position==='fixed'||position==='absolute'||position==='sticky'){
    best.style.setProperty('top','auto','important');
    best.style.setProperty('bottom','0','important');
  }
  best.style.setProperty('overflow','visible','important');
})(__LUNA_SETTINGS_FILINGS_FOOTER_SCALE__);"""
    }

    private var _binding: SettingsFragmentWebBinding? = null
    private val navArgs: SettingsWebFragmentArgs by navArgs()

    /**
     * Returns null, so no script is attached, when the platform gives no scale or one outside (0,
     * 1]. For example, 0.85 yields a script ending in (0.85);.
     */
    private fun buildFilingsFooterScaleScript(): String? {
        val scale = PlatformLoader.platform.platformConfig.getSettingsFilingsFooterScale(requireContext())
        if (scale == null || scale <= 0f || scale > 1f) {
            return null
        }
        return FILINGS_FOOTER_SCALE_JS_TEMPLATE.replace(FOOTER_SCALE_PLACEHOLDER, scale.toString())
    }

    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private val pageTitle get() = navArgs.pageTitle ?: ""

    /**
     * Null when the argument is not valid URL-safe Base64; initView then skips loading.
     */
    private val webUrl get() = navArgs.webUrlEncoded.decode()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsFragmentWebBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            this.pageTitle = this@SettingsWebFragment.pageTitle
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val url = webUrl
        CubeLogger.d(TAG, "loadUrl: $url")
        if (url.isNullOrBlank()) {
            CubeLogger.w(TAG, "skip load, webUrl is null or blank")
            return
        }
        val fragment = WebFragment.newInstance(url, true)
        // The footer script is attached before the fragment is committed, so it is in place for
        // the first page load.
        if (isFilingsPage(url)) {
            val script = buildFilingsFooterScaleScript()
            if (script != null) {
                fragment.addPageFinishedJavaScript(script)
            }
        }
        // commitAllowingStateLoss lets the child be placed even after state has been saved, though
        // the transaction is then not part of the saved state.
        childFragmentManager.beginTransaction()
            .replace(binding.flSettings.id, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Compares only hosts, ignoring case, so any path on the filings host matches. A parse failure
     * or a missing host on either side returns false.
     */
    private fun isFilingsPage(url: String): Boolean {
        return try {
            val currentHost = Uri.parse(url).host ?: return false
            val filingsHost = Uri.parse(getString(R.string.filings_url)).host ?: return false
            currentHost.equals(filingsHost, ignoreCase = true)
        } catch (e: Exception) {
            CubeLogger.w(TAG, "isFilingsPage parse failed, url=$url")
            false
        }
    }
}
