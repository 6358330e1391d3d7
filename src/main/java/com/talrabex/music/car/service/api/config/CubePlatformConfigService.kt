package com.talrabex.music.car.service.api.config

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.ChecksSdkIntAtLeast

import com.talrabex.music.car.service.api.config.log.DefaultLogConfig
import com.talrabex.music.car.service.api.config.log.ILogConfig

import bdpservice.BdpService

/**
 * Every member has a default body, so a platform implementation overrides only the settings it
 * needs to change.
 */
interface CubePlatformConfigService : BdpService {
    /**
     * PSD 屏幕的 display id
     */
    fun displayIdPsd(): Int = 1

    /**
     * CSD 屏幕的 display id
     */
    fun displayIdCsd(): Int = 0

    /**
     * 是否开启动画
     */
    fun enableAnimation(): Boolean = true

    /**
     * 是否使用 RGB565
     */
    fun enableRGB565Pref(): Boolean = false
    fun enableVoiceCallback(): Boolean = true
    /**
     * The Boolean return type is inferred from the default, so an override must also return
     * Boolean.
     */
    fun enableHookWebView() = false

    /**
     * 音频广播频率，默认1000ms
     */
    fun audioUpdateRateMs(): Int = 1000

    /**
     * 进度条更新频率，默认500ms
     */
    fun seekbarUpdateRateMs(): Long = 500L

    /**
     * Both limit toggles stay off unless a platform overrides them.
     */
    fun enableLongTextLimit(): Boolean = false

    fun enableQRCodeLimit(): Boolean = false

    /**
     * 请求网络超时，默认10
     */
    fun getGlobalNetworkTimeout(): Int = 10

    /**
     * 是否在该页面忽略隐私协议弹窗
     *
     * 默认返回 [default] 的结果
     */
    fun ignoreAgreementDialogShowPage(activity: Activity, default: () -> Boolean): Boolean =
        default.invoke()

    /**
     * 是否启用AppLog的后台上报
     *
     * 默认值为true
     */
    fun enableAppLogBackgroundReport(): Boolean = true

    /**
     * 是否启用媒体按键的音频焦点
     *
     * 默认值为 true
     */
    fun enableMediaKeyAudioFocus(): Boolean = true

    /**
     * AO 是否仅支持大家都在听
     *
     * 默认为 true
     */
    fun enableAoListenFeed(): Boolean = true

    /**
     * 是否禁用未同意隐私弹窗时的播放能力
     *
     * 默认不禁用播放能力
     */
    fun disableMediaPlayBeforeAgreed() = false

    /**
     * 是否启用媒体会话
     *
     * 默认为 true
     */
    fun enableMediaSession(): Boolean = true

    /**
     * 是否启用媒体会话断开检测
     *
     * 默认为 true
     *
     */
    fun enableDetectStopEvent(): Boolean = true


    /**
     * Defaults to true; a platform returns false to turn it off.
     */
    fun enableGaussBlur(): Boolean = true

    /**
     * AO 是否支持音频焦点
     *
     * 默认启用
     */
    fun enableVoiceAudioFocus(): Boolean = true

    /**
     * 是否启用新手引导
     *
     * 默认启用新手引导
     */
    fun enableUserGuide() = true

    /**
     * 是否开启音频bar功能
     *
     * 默认启用
     */
    fun enableAudioBarFunction() = true

    /**
     * The default body performs nothing and only reports false.
     */
    fun unbindCarAccount(): Boolean = false


    /**
     * 多屏看护模式
     *
     * 默认启用多屏看护
     */
    fun supportMultiScreen(): Boolean = true

    /**
     * 是否开启视频全屏
     */
    fun videoFullScreen(): Boolean = true

    /**
     * These three toggles default to false and stay off unless overridden.
     */
    fun supportSurfaceView(): Boolean = false

    fun supportMultiLanguage(): Boolean = false

    fun smoothSwitchResolution(): Boolean = false

    /**
     * The default is a no-op, so the call is harmless on platforms that do not override it.
     */
    fun stopMultiScreenViewing(context: Context): Unit = Unit

    /**
     * The default leaves the EditText unchanged.
     */
    fun handleEditText(editText: EditText, context: Context): Unit = Unit

    /**
     * 视频播放缩放类型
     */
    fun getVideoScaleTypeConfig(): List<Pair<IntRange, ImageView.ScaleType>> = listOf(
        0..10 to ImageView.ScaleType.CENTER_CROP,
        11..100 to ImageView.ScaleType.FIT_CENTER
    )


    /**
     * ViewPager2 滑动灵敏度
     *
     * 默认为10
     */
    fun viewpagerSensitivity(): Int = 10

    /**
     * 日志配置
     */
    fun logConfig(): ILogConfig = DefaultLogConfig()

    /**
     * 启用 audio focus release on stop
     *
     * 默认 false
     */
    fun enableAoAudioFocusReleaseOnStop(): Boolean = false

    /**
     * 对于指定的view, 处理{@link MotionEvent#ACTION_HOVER_MOVE} OnHoverListener
     * 默认行为是什么都没有
     */
    fun toSetOnHoverListener(view: View): Unit = Unit
    /**
     * This overload has its own no-op default, so overriding the one-argument version leaves this
     * one doing nothing.
     */
    fun toSetOnHoverListener(view: View, scale: Float): Unit = Unit

    /**
     * 是否支持HEIC图片加载
     * 默认false
     */
    fun supportHeicImage(): Boolean = false

    /**
     * 是否支持Android 31+ 的启动页体验
     * 默认true
     */
    @ChecksSdkIntAtLeast(api = 31)
    fun supportSplashScreen(): Boolean = true


    /**
     * 是否启用AO, lazy fetch category tab
     * 默认false
     *
     * @param category 当前正在显示的一级tab id
     */
    fun enableHomeTabItemLazyFetch(category: String): Boolean = false

    /**
     * 是否支持APP侧的自定义splash
     * 默认false
     */
    fun enableAppCustomSplash(): Boolean = false

    /**
     * 使用自定义的toast展示消息
     * 默认什么都不做
     */
    fun useCustomSDKToast(context: Context, message: String): Unit = Unit
}
