/*
 * Hosts a WebView in a fragment and loads a URL taken from the arguments, optionally adding a
 * theme query parameter that matches the app's night mode. The WebView is built in code after the
 * platform hook handler runs. A page-state mask shows loading or error, and hides once the page
 * settles. Page-finished and error callbacks both go through onLoadComplete, which keeps only the
 * latest delayed action, so a newer result replaces a pending older one. The chainable setters
 * must run before onViewCreated to reach the WebView settings.
 */
package com.talrabex.music.car.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrabex.music.car.adaption.common.IWebViewHookHandler;
import com.talrabex.music.car.adaption.framework.PlatformLoader;
import com.talrabex.music.car.adaption.framework.UiManager;
import com.talrabex.music.car.common.R;
import com.talrabex.music.car.common.drivelimit.DriveLimitDelegate;
import com.talrabex.music.car.common.report.DriveLimitType;
import com.talrabex.music.car.common.ui.BaseFragment;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.common.utils.Utils;
import com.talrabex.music.service.core.common.LifecycleMgr;
import com.talrabex.music.service.core.context.CubeContext;
import com.talrabex.music.service.core.log.CubeLogger;

import java.util.ArrayList;
import java.util.List;

public class WebFragment extends BaseFragment {

    private static final String TAG = "WebFragment";
    /**
     * An error whose description contains this text is only logged, so the page is not marked as
     * failed.
     */
    private static final String RESOURCE_ERROR = "net::ERR_CONTENT_DECODING_FAILED";

    private WebView mWebView;
    private String mUrl;
    /**
     * Holds mUrl as it was before the theme parameter was added; it is only assigned and logged.
     */
    private String originUrl = "";

    //日夜间模式
    private static final String KEY_THEME = "theme";
    private static final String NIGHT_THEME = "soda_car_app_dark";
    private static final String DAY_THEME = "soda_car_app_light";


    private boolean isDayNight;

    //加载失败状态机
    private PageStateView mLoadingStatusView;
    /**
     * Set by a main-frame error and cleared by loadUrl. While it is true, onPageFinished does
     * nothing, so the finish event that follows an error cannot hide the error mask.
     */
    private boolean mLoadingFailed;

    @ColorRes
    private int mBackgroundColor = android.R.color.transparent;

    /**
     * The single pending delayed action. onLoadComplete replaces it, and onDestroyView cancels it.
     */
    private Runnable mLoadCompleteAction;

    /**
     * A value of zero or less when onCreate runs is replaced by the resource default. A positive
     * value set through setTextZoom beforehand is kept.
     */
    private int mTextZoom;
    private final List<String> mPageFinishedScripts = new ArrayList<>();

    /**
     * Only the first successful finish hides the WebView before the page is styled.
     */
    private boolean firstLoad = true;

    /**
     * The arguments are read back in onCreate.
     */
    public static WebFragment newInstance(String url, Boolean isDayNight) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isDayNight", isDayNight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mTextZoom <= 0) {
            mTextZoom = getResources().getInteger(R.integer.launch_web_text_scale);
        }

        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            // requireActivity inside replaceThemeParam works here because onCreate runs after the
            // fragment is attached.
            replaceThemeParam(getArguments().getBoolean("isDayNight"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_fragment_webview, container, false);
    }

    /**
     * 退出页面,销毁webview
     */
    @Override
    public void onDetach() {
        // onDestroyView runs before this and nulls mWebView, so this branch only runs if that
        // cleanup did not happen.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            mWebView.destroy();
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Pending lambdas dereference mWebView, so they must not run after it is nulled below.
            mWebView.removeCallbacks(mLoadCompleteAction);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onInitDelegates(@Nullable Bundle savedInstanceState) {
        super.onInitDelegates(savedInstanceState);
        addDelegate(new DriveLimitDelegate(this, R.id.container, DriveLimitType.WEB, null, null));
    }

    /**
     * Returns true when back was consumed by WebView history, and false so the caller handles back
     * itself.
     */
    public boolean onPressBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        CubeLogger.d(TAG, "WebFragment onSaveInstanceState");
        if (mWebView != null) {
            // Stores the WebView history in the fragment bundle so that onViewCreated can restore
            // it.
            mWebView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //adapter处理引擎
        IWebViewHookHandler webViewHookHandler = PlatformLoader.INSTANCE.getPlatform().getWebHookHandler();
        if (null != webViewHookHandler) {
            webViewHookHandler.hookWebView();
        }

        mLoadingStatusView = view.findViewById(R.id.psv_mask);

        FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
        try {
            // Construction can throw when no WebView provider exists. In that case the error mask
            // stays, mWebView stays null so the other methods do nothing, and no retry listener is
            // set.
            mWebView = new WebView(requireContext().getApplicationContext());
        } catch (Exception e) {
            CubeLogger.e(TAG, "WebView creation failed, WebView may not be installed", e);
            mLoadingStatusView.showError();
            return;
        }
        frameLayout.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.setLongClickable(true);
        // Returning true consumes every long press, so no selection or context menu appears.
        mWebView.setOnLongClickListener(v -> true);
        mWebView.getSettings().setTextZoom(mTextZoom);
        // mBackgroundColor is a color resource id. It defaults to transparent.
        mWebView.setBackgroundColor(ContextCompat.getColor(requireContext(), mBackgroundColor));
        mWebView.setWebViewClient(mWebViewClient);

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Page scripts can reach this fragment's annotated methods under the name launch.
        mWebView.addJavascriptInterface(this, "launch");
        CubeLogger.d(TAG, "viewCreated(), savedInstanceState:" + savedInstanceState + ",mTextZoom:" + mTextZoom);

        // A restored state resumes the saved history; without saved history mUrl is loaded.
        if (savedInstanceState == null || mWebView.restoreState(savedInstanceState) == null) {
            //加载数据
            loadUrl();
        }

        // Retry reloads mUrl rather than the restored history. The listener type expects a return
        // value, hence the null.
        mLoadingStatusView.setOnRetryListener(() -> {
            loadUrl();
            return null;
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle outState) {
        CubeLogger.d(TAG, "WebFragment onViewStateRestored " + this);
        super.onViewStateRestored(outState);
    }

    public void replaceThemeParam(boolean isDayNight) {
        // An empty or null URL is left as it is.
        if (TextUtils.isEmpty(mUrl)) return;

        originUrl = mUrl;

        boolean isNight = UiManager.INSTANCE.isAppNightMode(requireActivity());

        // For example, in night mode a URL ending in ?a=1 becomes ...?a=1&theme=soda_car_app_dark,
        // while a URL that already has a theme parameter is left alone.
        if (isDayNight) {
            Uri uri = Uri.parse(mUrl);
            //不覆写已有主题
            if (uri.getQueryParameter(KEY_THEME) == null) {
                String theme = isNight ? NIGHT_THEME : DAY_THEME;
                mUrl = uri.buildUpon()
                        .appendQueryParameter(KEY_THEME, theme)
                        .build()
                        .toString();
            }
        }

        CubeLogger.d(TAG, "replaceThemeParam,isNight = " + isNight
                + "\n newUrl = " + mUrl
                + "\n originUrl = " + originUrl
        );
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(final WebView webView, String url) {
            CubeLogger.d(TAG, "onPageFinished");
            super.onPageFinished(webView, url);

            if (mLoadingFailed) return;

            // The work is delayed 500 ms, and a newer event within that window replaces it.
            onLoadComplete(() -> {
                if (firstLoad) {
                    mWebView.setVisibility(View.INVISIBLE);
                    firstLoad = false;
                }
                Context context;
                // Falls back to the application when no activity is on display.
                if (LifecycleMgr.currentDisplayActivity() == null) {
                    context = CubeContext.getApplication();
                } else {
                    context = LifecycleMgr.currentDisplayActivity();
                }
                CubeLogger.d(TAG, "onPageFinished(), context = " + context);
                // The color resource is read as a string and passed through
                // Utils.removeAlphaSegment. An empty result skips the style injection.
                if (mBackgroundColor != 0 && context != null) {
                    String backgroundColor = Utils.removeAlphaSegment(context.getString(mBackgroundColor));
                    if (!TextUtils.isEmpty(backgroundColor)) {
                        String js = "javascript:function setBackground(){document.getElementsByTagName('html')[0].style.background='" + backgroundColor + "';document.getElementsByTagName('body')[0].style.background='" + backgroundColor + "'};setBackground();";
                        mWebView.loadUrl(js);
                    }
                }
                // mUrl may carry the theme parameter by now, so it only matches when the resource
                // URL equals the final loaded URL.
                if (context != null && context.getString(R.string.filings_url).equals(mUrl)) {
                    String hiddenJs = "javascript:function hiddenLeftRightArrow(){document.getElementsByClassName('leftRightArrow')[0].style.visibility='hidden';};hiddenLeftRightArrow();";
                    mWebView.loadUrl(hiddenJs);
                }
                evaluatePageFinishedScriptsIfNeeded();
                // Posting again reveals the page about 500 ms after styling, roughly 1 s after the
                // finish, unless another event replaces it first.
                onLoadComplete(() -> {
                    mWebView.setVisibility(View.VISIBLE);
                    mLoadingStatusView.hide();
                });

            });
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            CubeLogger.d(TAG, "onReceivedError error:" + webResourceError + ",request:" + webResourceRequest.getUrl() + ",errorCode:" + webResourceError.getErrorCode() + ",errorDesc:" + webResourceError.getDescription());
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            CharSequence description = webResourceError.getDescription();
            //忽略掉这个错误
            if (description != null && (description.toString().contains(RESOURCE_ERROR))) {
                CubeLogger.w(TAG, "onReceivedError,ignore " + RESOURCE_ERROR + " error");
                return;
            }
            // Failures of subresources such as images or scripts leave the page shown.
            if (!webResourceRequest.isForMainFrame()) {
                return;
            }
            // Only the first main-frame error of a load switches to the error mask.
            if (mLoadingFailed) {
                return;
            }
            mLoadingFailed = true;
            onLoadComplete(() -> {
                mWebView.setVisibility(View.GONE);
                mLoadingStatusView.showError();
            });
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                CubeLogger.d(TAG, "shouldOverrideUrlLoading url:" + url);
                // http and https pages stay in the WebView. Any other scheme is handed to the
                // platform browser and reported as handled even if no hook handler exists.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                openUrlInBrowser(url);
                return true;
            } catch (Exception e) {
                CubeLogger.e(TAG, "shouldOverrideUrlLoading error", e);
            }
            // After an exception, returning false lets the WebView try the URL itself.
            return false;
        }
    };

    private void evaluatePageFinishedScriptsIfNeeded() {
        // The scripts run after every finished load, in the order they were added.
        if (mWebView == null || mPageFinishedScripts.isEmpty()) {
            return;
        }
        for (String script : mPageFinishedScripts) {
            if (!TextUtils.isEmpty(script)) {
                mWebView.evaluateJavascript(script, null);
            }
        }
    }

    private void loadUrl() {
        if (mWebView == null) {
            return;
        }

        // The flag is cleared before loading so the coming finish event is not ignored.
        mLoadingFailed = false;
        mWebView.loadUrl(mUrl);
        // The page stays hidden behind the loading mask until onLoadComplete reveals it or shows
        // the error.
        mWebView.setVisibility(View.INVISIBLE);
        mLoadingStatusView.showLoading();
    }

    private void onLoadComplete(Runnable action) {
        if (action != null && mWebView != null) {
            // For example, a finish posts action A, and a second finish 200 ms later cancels A and
            // posts B, so only B runs.
            mWebView.removeCallbacks(mLoadCompleteAction);
            mLoadCompleteAction = action;
            mWebView.postDelayed(action, 500);
        }
    }

    private void openUrlInBrowser(String url) {
        IWebViewHookHandler webViewHookHandler = PlatformLoader.INSTANCE.getPlatform().getWebHookHandler();
        if (null != webViewHookHandler) {
            // Without a hook handler the URL is silently dropped.
            webViewHookHandler.openSysBrowser(url, requireContext());
        }
    }

    /**
     * Takes a color resource id. It is used when the view is created and again when each page
     * finishes.
     */
    public WebFragment setBackground(@ColorRes int backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    public WebFragment setTextZoom(int textZoom) {
        mTextZoom = textZoom;
        return this;
    }

    /**
     * Null or empty scripts are skipped. Duplicates are kept and run once per copy.
     */
    public WebFragment addPageFinishedJavaScript(@Nullable String script) {
        if (!TextUtils.isEmpty(script)) {
            mPageFinishedScripts.add(script);
        }
        return this;
    }
}
