/*
 * Provides two WebView-related hooks: filling the platform's WebView provider singleton ahead of
 * time by reflection, and opening a link in a browser app. hookWebView reads the hidden static
 * field WebViewFactory.sProviderInstance and leaves it alone when it is already set. Otherwise it
 * builds a provider from the provider class and a new WebViewDelegate, taking the constructor path
 * or the static-factory path by API level. Any reflective failure is caught and logged, so callers
 * never see an exception from it. openSysBrowser first targets the com.android.browser package and
 * falls back to any app that handles ACTION_VIEW.
 */
package com.talrabex.music.car.adaption.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.talrabex.music.car.adaption.common.IWebViewHookHandler
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.log.CubeLogger
import java.util.Objects

/**
 * 默认的 WebView Hook 处理器实现
 */
class DefaultWebViewHookHandler : IWebViewHookHandler {
    companion object {
        const val TAG = "DefaultWebViewHookHandler"
    }

    /**
     * 通过反射预先创建 WebViewFactory 的 sProviderInstance
     */
    override fun hookWebView() {
        // A platform config switch turns the hook off entirely.
        if (!CubePlatformConfig.enableHookWebView()) {
            return
        }

        AdaptionLogger.d(TAG, "hookWebView()....")
        try {
            val factoryClass by lazy {
                Class.forName("android.webkit.WebViewFactory")
            }
            val sProviderInstanceField = factoryClass.getDeclaredField("sProviderInstance")
            sProviderInstanceField.setAccessible(true)
            // An existing provider is never replaced; the hook only fills an empty slot.
            if (sProviderInstanceField.get(null) != null) {
                AdaptionLogger.d(TAG, "sProviderInstance isn't null")
                return
            }
            val apiVersion = Build.VERSION.SDK_INT
            val getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass")
            getProviderClassMethod.setAccessible(true)
            // getProviderClass is static, so the argument passed to invoke as the receiver is
            // ignored.
            val providerClass = getProviderClassMethod.invoke(factoryClass) as Class<*>
            val delegateClass = Class.forName("android.webkit.WebViewDelegate")
            val delegateConstructor = delegateClass.getDeclaredConstructor()
            delegateConstructor.setAccessible(true)
            val sProviderInstance: Any?
            if (apiVersion < 26) { //Android 8.0以前
                val providerConstructor = providerClass.getConstructor(delegateClass)
                providerConstructor.setAccessible(true)
                sProviderInstance = providerConstructor.newInstance(delegateConstructor.newInstance())
            } else { //Android 8.0及以后
                // From API 26 on, a static factory method is used; its name is read from
                // CHROMIUM_WEBVIEW_FACTORY_METHOD, with "create" used when that field is not a
                // String.
                val chromiumMethodName = factoryClass.getDeclaredField(
                    "CHROMIUM_WEBVIEW_FACTORY_METHOD"
                )
                chromiumMethodName.setAccessible(true)
                val chromiumMethodNameStr = chromiumMethodName[null] as? String
                val staticFactory = providerClass.getMethod(
                    chromiumMethodNameStr ?: "create", delegateClass
                )
                sProviderInstance = staticFactory.invoke(null, delegateConstructor.newInstance())
            }
            if (sProviderInstance != null) {
                // Field.set on a static field ignores its receiver argument, so this stores the
                // provider in WebViewFactory.sProviderInstance.
                sProviderInstanceField["sProviderInstance"] = sProviderInstance
                AdaptionLogger.d(TAG, "Hook success!")
            } else {
                AdaptionLogger.d(TAG, "Hook failed!")
            }
        } catch (e: Throwable) {
            AdaptionLogger.e(
                TAG,
                "hookWebView(),error = " + e.message
            )
        }
    }

    override fun openSysBrowser(
        url: String,
        context: Context
    ) {
        // Only URLs starting with "http" are opened; others are ignored without logging.
        if (url != null && url.startsWith("http")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.setPackage("com.android.browser")
                // NEW_TASK is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                Objects.requireNonNull(context)
                // When the named browser is absent or cannot handle the URL, the package is
                // cleared so the system picks any viewer.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    intent.setPackage(null)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CubeLogger.d(
                    TAG,
                    "openSysBrowser cannot open the link $url in system"
                )
            }
        }
    }
}
