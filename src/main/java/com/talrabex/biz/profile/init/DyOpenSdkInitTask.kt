/*
 * Builds a configuration for the DouYin open SDK from the host app's details and initializes the
 * SDK as a startup task. executeActually wraps the setup in a Completable that completes once
 * DouYinOpenSdk.initialize returns, and it runs off the main thread after the task named
 * "DeviceInitTask". The two service objects are created when the task is constructed, so they
 * exist before executeActually runs.
 */
package com.talrabex.biz.profile.init

import android.content.Context
import android.util.SparseArray
import app.network.DefaultNetworkService
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService
import com.bytedance.sdk.open.aweme.core.OpenOptionService
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.context.LunaSDKContext
import douyin.DouYinOpenSdk
import io.reactivex.Completable

class DyOpenSdkInitTask : BaseLunaInitTask("DyOpenSdkInitTasK") {

  /**
   * An exception thrown inside Completable.create is delivered as the Completable's error, so a
   * failed initialize never reaches onComplete.
   */
  override fun executeActually(context: Context): Completable = Completable.create {
    initDyOpenSdk()
    it.onComplete()
  }

  /**
   * The task graph starts this task only after the task with this exact name.
   */
  override fun getDependence(): List<String> = listOf("DeviceInitTask")

  override fun runInMainThread(): Boolean = false

  private fun initDyOpenSdk() {
    val context = DouYinOpenSDKConfig.Builder().apply {
      context(HostContext.appInfo.mContext)
      clientKey(HostContext.appInfo.clientKey)
      hostInfoService(hostInfoImpl)
      networkService(DefaultNetworkService())
      enableDefaultTicketGuard(true)
      openOptionService(openOptionImpl)
    }.build()
    DouYinOpenSdk.initialize(context)
  }

  private val hostInfoImpl = object : OpenHostInfoService {
    override fun getVersionCode(): String = HostContext.appInfo.versionCode.toString()
    override fun getVersionName(): String = HostContext.appInfo.versionName

    // Reports the same versionCode string as getVersionCode.
    override fun getUpdateVersionCode(): String = HostContext.appInfo.versionCode.toString()

    override fun getChannel(): String = HostContext.appInfo.channel.channel
    override fun getAppName(): String = "luna_open_sdk"
    override fun getAppId(): String = "753999"
    // The applog client must be registered in allSingleton, because the unchecked cast throws
    // otherwise; a null installId is reported as an empty string.
    override fun getInstallId(): String =
      (allSingleton[ICommonApplogClient::class.java] as ICommonApplogClient).installId() ?: ""

    override fun getDeviceId(): String = LunaSDKContext.deviceId

    override fun extraInfo(): SparseArray<String> = SparseArray()
  }

  /**
   * Each call returns a new, empty map.
   */
  private val openOptionImpl = OpenOptionService { HashMap() }
}
