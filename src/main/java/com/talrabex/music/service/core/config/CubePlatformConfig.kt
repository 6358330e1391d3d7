/*
 * Static entry point for platform and host build configuration that Java code can call without an
 * instance. Each accessor forwards to one of two services chosen once at object initialization.
 * The vehicle type, Lynx, day mode, watermarking, ByteCast and product type name come from the
 * host build config service, and every other value comes from the platform config service. Nothing
 * is cached here, so each call asks the service again. Only two methods take arguments:
 * enableHomeTabItemLazyFetch passes an empty string for a null category, and
 * ignoreAgreementDialogShowPage hands its default lambda on unchanged and, lacking @JvmStatic, is
 * reached from Java through INSTANCE.
 */
package com.talrabex.music.service.core.config

import android.app.Activity
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.config.CubeHostBuildConfigService
import com.talrabex.music.car.service.api.config.CubePlatformConfigService

/**
 * 关于Domo中台的所有配置
 */
object CubePlatformConfig {

    /**
     * Looked up once, when CubePlatformConfig is first used, so a service registered afterwards is
     * never seen here. When none is registered, DefaultCubeHostBuildConfigServiceImpl is used, and
     * because its body is empty, every host build value then comes from the default bodies in
     * CubeHostBuildConfigService itself. This property is declared before platformConfigService,
     * and property initializers run in declaration order, so it is already set when code reached
     * from the platform config, such as the default log config's watermarking check, reads it.
     */
    private val hostBuildConfigService = CubeServiceManager.getServiceOrNull(CubeHostBuildConfigService::class.java)
        ?: DefaultCubeHostBuildConfigServiceImpl()

    /**
     * Same one-time lookup, with a fallback to DefaultCubePlatformConfigServiceImpl. That fallback
     * overrides only logConfig, whose releaseAlsoToLogcat reads enableWaterMarking. With both
     * defaults in place, whether release logs also go to Logcat therefore follows the host build
     * watermarking value.
     */
    private val platformConfigService = CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)
        ?: DefaultCubePlatformConfigServiceImpl()

    /**
     * 是否启用AppLog后台上报
     */
    @JvmStatic
    fun enableAppLogBackgroundReport() = platformConfigService.enableAppLogBackgroundReport()

    /**
     * 同意协议前是否禁止媒体播放
     */
    @JvmStatic
    fun disableMediaPlayBeforeAgreed() = platformConfigService.disableMediaPlayBeforeAgreed()

    /**
     * 音频定时更新间隔（毫秒）
     */
    @JvmStatic
    fun audioUpdateRateMs() = platformConfigService.audioUpdateRateMs()

    /**
     * 进度条定时更新间隔（毫秒）
     */
    @JvmStatic
    fun seekbarUpdateRateMs() = platformConfigService.seekbarUpdateRateMs()

    /**
     * 是否启用处理伴听点击事件
     */
    @JvmStatic
    fun enableAoListenFeed() = platformConfigService.enableAoListenFeed()

    /**
     * 自定义车型
     */
    @JvmStatic
    fun customVehicleType() = hostBuildConfigService.customVehicleType()

    /**
     * 是否启用Lynx
     */
    @JvmStatic
    fun enableLynx() = hostBuildConfigService.enableLynx()

    /**
     * 是否启用浅色模式
     */
    @JvmStatic
    fun enableDayMode() = hostBuildConfigService.enableDayMode()

    /**
     * 是否优先使用RGB565
     */
    @JvmStatic
    fun enableRGB565Pref() = platformConfigService.enableRGB565Pref()

    /**
     * 是否检测停止事件
     */
    @JvmStatic
    fun enableDetectStopEvent() = platformConfigService.enableDetectStopEvent()

    /**
     * PSD的displayId
     */
    @JvmStatic
    fun displayIdPsd() = platformConfigService.displayIdPsd()

    /**
     * CSD的displayId
     */
    @JvmStatic
    fun displayIdCsd() = platformConfigService.displayIdCsd()

    /**
     * 获取全局网络超时时间
     */
    @JvmStatic
    fun getGlobalNetworkTimeout() = platformConfigService.getGlobalNetworkTimeout()

    /**
     * 是否启用动画
     */
    @JvmStatic
    fun enableAnimation() = platformConfigService.enableAnimation()

    /**
     * 是否启用App自定义闪屏
     */
    @JvmStatic
    fun enableAppCustomSplash() = platformConfigService.enableAppCustomSplash()

    /**
     * 获取日志配置
     */
    @JvmStatic
    fun logConfig() = platformConfigService.logConfig()

    /**
     * 是否支持多语言
     */
    @JvmStatic
    fun supportMultiLanguage() = platformConfigService.supportMultiLanguage()

    /**
     * 是否启用水印
     */
    @JvmStatic
    fun enableWaterMarking() = hostBuildConfigService.enableWaterMarking()

    /**
     * 是否启用ByteCast SDK集成
     */
    @JvmStatic
    fun enableByteCast() = hostBuildConfigService.enableByteCast()

    /**
     * 是否支持多屏
     */
    @JvmStatic
    fun supportMultiScreen() = platformConfigService.supportMultiScreen()

    /**
     * 是否支持SurfaceView
     */
    @JvmStatic
    fun supportSurfaceView() = platformConfigService.supportSurfaceView()

    /**
     * 是否启用音频栏功能
     */
    @JvmStatic
    fun enableAudioBarFunction() = platformConfigService.enableAudioBarFunction()

    /**
     * 是否支持闪屏
     */
    @JvmStatic
    fun supportSplashScreen() = platformConfigService.supportSplashScreen()

    /**
     * 是否启用MediaSession
     */
    @JvmStatic
    fun enableMediaSession() = platformConfigService.enableMediaSession()

    /**
     * 是否启用MediaKey更改焦点
     */
    @JvmStatic
    fun enableMediaKeyAudioFocus() = platformConfigService.enableMediaKeyAudioFocus()

    /**
     * 是否启用更改语音焦点
     */
    @JvmStatic
    fun enableVoiceAudioFocus() = platformConfigService.enableVoiceAudioFocus()

    /**
     * 是否启用语音回调
     */
    @JvmStatic
    fun enableVoiceCallback() = platformConfigService.enableVoiceCallback()

    /**
     * 是否平滑切换分辨率
     */
    @JvmStatic
    fun smoothSwitchResolution() = platformConfigService.smoothSwitchResolution()

    /**
     * 是否解绑车机账号
     */
    @JvmStatic
    fun unbindCarAccount() = platformConfigService.unbindCarAccount()

    /**
     * 停止时是否释放Ao音频焦点
     */
    @JvmStatic
    fun enableAoAudioFocusReleaseOnStop() = platformConfigService.enableAoAudioFocusReleaseOnStop()

    /**
     * 是否启用用户指引
     */
    @JvmStatic
    fun enableUserGuide() = platformConfigService.enableUserGuide()

    /**
     * 获取产品类型名称
     */
    @JvmStatic
    fun productTypeName() = hostBuildConfigService.productTypeName()

    /**
     * 视频是否全屏
     */
    @JvmStatic
    fun videoFullScreen() = platformConfigService.videoFullScreen()

    /**
     * ViewPager滑动灵敏度
     */
    @JvmStatic
    fun viewpagerSensitivity() = platformConfigService.viewpagerSensitivity();

    /**
     * 视频缩放类型配置
     */
    @JvmStatic
    fun getVideoScaleTypeConfig() = platformConfigService.getVideoScaleTypeConfig()

    /**
     * 是否支持heic图片
     */
    @JvmStatic
    fun supportHeicImage() = platformConfigService.supportHeicImage()

    /**
     * 是否启用二维码限制
     */
    @JvmStatic
    fun enableQRCodeLimit() = platformConfigService.enableQRCodeLimit()

    /**
     * 是否启用长文本限制
     */
    @JvmStatic
    fun enableLongTextLimit() = platformConfigService.enableLongTextLimit()

    /**
     * 是否启用高斯模糊
     */
    @JvmStatic
    fun enableGaussBlur() = platformConfigService.enableGaussBlur()

    /**
     * 是否hook WebView
     */
    @JvmStatic
    fun enableHookWebView() = platformConfigService.enableHookWebView()

    /**
     * 展示协议弹窗时忽略某个页面的逻辑
     */
    fun ignoreAgreementDialogShowPage(activity: Activity, default: () -> Boolean) =
        platformConfigService.ignoreAgreementDialogShowPage(activity, default)

    /**
     * 首页Tab条目是否懒加载
     */
    @JvmStatic
    fun enableHomeTabItemLazyFetch(category: String?) =
        platformConfigService.enableHomeTabItemLazyFetch(category ?: "")
}
