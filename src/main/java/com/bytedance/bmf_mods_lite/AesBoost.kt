/*
 * Wraps a native image-processing object behind TextureMixProcessor through a handle that Init
 * creates and Free releases. Init validates its arguments, creates the native object and sets up
 * its GL runtime. It then either initializes at once from model files already in the path cache,
 * or downloads them and initializes from the download callback. Every processing and result method
 * first checks its arguments, then checks that the native library is loaded and the handle is
 * nonzero. nativeLock serializes native initialization with release, so a late download callback
 * and Free cannot touch the handle at the same time.
 */
package com.bytedance.bmf_mods_lite

import android.content.Context
import app.callback.InitListener
import com.bytedance.bmf_mods_lite.downloader.custom.ModelDownloader2
import com.bytedance.bmf_mods_lite.downloader.custom.ModelPathCache
import com.bytedance.bmf_mods_lite_api.bean.AesBoostConfig
import download.DownloadCallback
import hydra.FileUtils
import hydra.HydraNativeLoader
import hydra.Logger
import media.texture.TextureMixProcessor
import java.io.File

internal class AesBoost(private val context: Context) : TextureMixProcessor {
  /**
   * Handle to the native object; zero means none exists. Init sets it and Free resets it to zero.
   */
  private var nativePtr: Long = 0L
  private var algType: Int = 0
  /**
   * Reused across Init calls. The cached path fills it directly. The download path hands it to the
   * downloader and reads it back when the callback reports success.
   */
  private val modelPathBuilder = StringBuilder()
  private val nativeLock = Object()
  /**
   * Lazy, so the downloader is only built the first time the model cache misses.
   */
  private val downloader by lazy { ModelDownloader2() }

  init {
    Logger.info("bmf_mods_lite", "New AesBoost")
    // The loader gets the context here, before any method queries its isLoaded state.
    HydraNativeLoader.getInstance().setContext(context)
  }

  /**
   * If the library is not loaded or no handle exists, the failed checks skip the release. A second
   * Free is therefore a no-op because nativePtr is already zero.
   */
  override fun Free() {
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onSuccess {
      synchronized(nativeLock) {
        Logger.info("bmf_mods_lite", "AesBoost Free")
        nativeReleaseAesBoost(nativePtr)
        nativePtr = 0
      }
    }
  }

  /**
   * Returns -100010 when the library is not loaded or Init has not produced a handle; otherwise it
   * returns whatever the native side reports.
   */
  fun GetResultTexture(): Int {
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    return nativeAesBoostGetResultTexture(nativePtr)
  }

  override fun GetResultTextureMix(): Int {
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    return nativeAesBoostGetResultTextureMix(nativePtr)
  }

  /**
   * Returns -100020 for invalid arguments and -100010 if the native object cannot be created. On a
   * cache hit it returns the native init result; otherwise it returns 200010 and delivers the real
   * result later through callback.
   */
  override fun Init(algType: Int, maxWidth: Int, maxHeight: Int, poolSize: Int, licenseModuleName: String?, programCacheDir: String?, config: AesBoostConfig?, callback: InitListener?): Int {
    runCatching {
      require(maxWidth > 0) { "maxWidth $maxWidth invalid" }
      require(maxHeight > 0) { "maxHeight $maxHeight invalid" }
      requireNotNull(config) { "config null" }
      requireNotNull(config.groupIds) { "config groupIds null" }
      require(config.groupIds.isNotEmpty()) { "config groupIds empty" }
      require(config.modelNamePrefix.isNotBlank()) { "modelName ${config.modelNamePrefix}" }
      requireNotNull(config.paramMap) { "config paramMap null" }
    }.onFailure {
      Logger.error("bmf_mods_lite", "AesBoost Init error, ${it.message}")
      return -100020
    }
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      // Re-initializing releases the previous native object first, so only one handle is ever
      // held.
      if (nativePtr != 0L) Free()
      nativePtr = nativeCreateAesBoost()
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    Logger.info("bmf_mods_lite", "AesBoost Init, algType $algType, maxWidth $maxWidth, maxHeight $maxHeight, poolSize $poolSize, licenseModuleName $licenseModuleName,programCacheDir $programCacheDir, config $config, callback ${callback?.hashCode() ?: 0}")
    this.algType = algType
    // Bitmask with one bit set per requested group id
    val groupIds = config!!.groupIds.map { 1 shl it }.reduce { acc, i -> acc or i }
    // The require on a non-empty groupIds list above ensures reduce has an element. With prefix p
    // and ids [0, 2], the names are p_0 and p_2 and the mask is 1 or 4 = 5.
    val modelNames = config.groupIds.map { config.modelNamePrefix + "_$it" }.toTypedArray()
    nativeInitGlRuntime(nativePtr)
    // The cache key is the joined names, for example "p_0, p_2", so a different group set looks up
    // a different entry.
    val modelPath = ModelPathCache.instance.getModelPath(modelNames.joinToString())
    if (!modelPath.isNullOrEmpty() && !FileUtils.instance.isInvalidPath(modelPath)) {
      val dir = File(modelPath)
      if (dir.exists() && FileUtils.instance.isDirectory(dir)) {
        // Every model file must already be present to skip the download
        val cached = modelNames.all {
          val file = dir.resolve(it)
          !FileUtils.instance.isInvalidPath(file.absolutePath) && FileUtils.instance.isFile(file)
        }
        if (cached) {
          // Clears any path left by an earlier Init before storing the cached one.
          modelPathBuilder.setLength(0)
          modelPathBuilder.append(modelPath)
          val initResult: Int
          synchronized(nativeLock) {
            // The false flag marks synchronous initialization; the download callback passes true
            // instead.
            initResult = nativeInitAesBoost(
              nativePtr,
              false,
              algType,
              maxWidth,
              maxHeight,
              poolSize,
              licenseModuleName ?: "",
              programCacheDir ?: "",
              groupIds,
              modelPathBuilder.toString(),
              config.modelNamePrefix
            )
          }
          Logger.info("bmf_mods_lite", "AesBoost init without downloading, result: $initResult")
          callback?.onInitResult(initResult)
          return initResult
        }
      }
    }
    // On a cache miss, Init continues here and returns before the download reports back. All
    // further results reach the caller only through callback.
    downloader.download(
      modelNames,
      config.modelNamePrefix + "_dir",
      config.modelNamePrefix,
      "11.0.0",
      modelPathBuilder,
      config.paramMap,
      true,
      object : DownloadCallback {
        override fun onResult(result: Int) {
          if (result != 0) {
            Logger.error("bmf_mods_lite", "AesBoost download failed")
            // Download errors are shifted into their own range; a download result of 5 becomes
            // -1099995.
            callback?.onInitResult(result - 1100000)
          } else {
            val initResult: Int
            synchronized(nativeLock) {
              // The handle may have been freed between Init returning and this callback running.
              // Checking it under the lock yields -100010 instead of initializing a released
              // object.
              initResult = if (nativePtr == 0L) -100010 else nativeInitAesBoost(
                nativePtr,
                true,
                algType,
                maxWidth,
                maxHeight,
                poolSize,
                licenseModuleName ?: "",
                programCacheDir ?: "",
                groupIds,
                modelPathBuilder.toString(),
                config.modelNamePrefix
              )
            }
            Logger.info("bmf_mods_lite", "AesBoost init after download, result: $initResult")
            callback?.onInitResult(initResult)
          }
        }
      }
    )
    // 200010 only means a download is pending, not that initialization succeeded.
    return 200010
  }

  /**
   * Argument checks run before the native checks, so a null matrix or a non-positive size reports
   * -100020 even when no handle exists. The matrix!! cannot throw because the first check has
   * already rejected null.
   */
  fun ProcessOesTexture(textureId: Int, width: Int, height: Int, matrix: FloatArray?, newVideo: Boolean, interval: Int, groupIndex: Int): Int {
    runCatching {
      requireNotNull(matrix) { "matrix empty" }
      require(width > 0) { "width $width invalid" }
      require(height > 0) { "height $height invalid" }
    }.onFailure {
      Logger.error("bmf_mods_lite", "ProcessOesTexture error, ${it.message}")
      return -100020
    }
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    return nativeAesBoostProcessOes(nativePtr, textureId, width, height, matrix!!, newVideo, interval, groupIndex)
  }

  /**
   * Same checks and return codes as ProcessOesTexture, but the call goes to the native mix
   * variant.
   */
  override fun ProcessOesTextureMix(textureId: Int, width: Int, height: Int, matrix: FloatArray?, newVideo: Boolean, interval: Int, groupIndex: Int): Int {
    runCatching {
      requireNotNull(matrix) { "matrix empty" }
      require(width > 0) { "width $width invalid" }
      require(height > 0) { "height $height invalid" }
    }.onFailure {
      Logger.error("bmf_mods_lite", "ProcessOesTextureMix error, ${it.message}")
      return -100020
    }
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    return nativeAesBoostProcessOesMix(nativePtr, textureId, width, height, matrix!!, newVideo, interval, groupIndex)
  }

  /**
   * Same checks as the OES variant except that no matrix is needed: -100020 for a non-positive
   * size, -100010 when there is no library or handle.
   */
  fun ProcessTexture(textureId: Int, width: Int, height: Int, newVideo: Boolean, interval: Int, groupIndex: Int): Int {
    runCatching {
      require(width > 0) { "width $width invalid" }
      require(height > 0) { "height $height invalid" }
    }.onFailure {
      Logger.error("bmf_mods_lite", "ProcessTexture error, ${it.message}")
      return -100020
    }
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    return nativeAesBoostProcess(nativePtr, textureId, width, height, newVideo, interval, groupIndex)
  }

  /**
   * The mix variant of ProcessTexture, with the same argument and native checks.
   */
  override fun ProcessTextureMix(textureId: Int, width: Int, height: Int, newVideo: Boolean, interval: Int, groupIndex: Int): Int {
    runCatching {
      require(width > 0) { "width $width invalid" }
      require(height > 0) { "height $height invalid" }
    }.onFailure {
      Logger.error("bmf_mods_lite", "ProcessTextureMix error, ${it.message}")
      return -100020
    }
    runCatching {
      val loader = HydraNativeLoader.getInstance()
      check(loader.isLoaded)
      check(nativePtr != 0L)
    }.onFailure {
      return -100010
    }
    return nativeAesBoostProcessMix(nativePtr, textureId, width, height, newVideo, interval, groupIndex)
  }

  /**
   * Each native method below receives the handle that Init created, except nativeCreateAesBoost,
   * which produces it.
   */
  private external fun nativeCreateAesBoost(): Long
  private external fun nativeReleaseAesBoost(nativePtr: Long)
  private external fun nativeInitGlRuntime(nativePtr: Long): Int
  /**
   * groups is the bitmask built in Init, and modelPath is the directory taken from
   * modelPathBuilder.
   */
  private external fun nativeInitAesBoost(
    nativePtr: Long,
    asyncInit: Boolean,
    algType: Int,
    maxWidth: Int,
    maxHeight: Int,
    poolSize: Int,
    licenseModuleName: String,
    programCache: String,
    groups: Int,
    modelPath: String,
    modelNamePrefix: String,
  ): Int

  private external fun nativeAesBoostProcessOes(nativePtr: Long, textureId: Int, width: Int, height: Int, matrix: FloatArray, newVideo: Boolean, interval: Int, groupIndex: Int): Int
  private external fun nativeAesBoostProcessOesMix(nativePtr: Long, textureId: Int, width: Int, height: Int, matrix: FloatArray, newVideo: Boolean, interval: Int, groupIndex: Int): Int
  private external fun nativeAesBoostProcess(nativePtr: Long, textureId: Int, width: Int, height: Int, newVideo: Boolean, interval: Int, groupIndex: Int): Int
  private external fun nativeAesBoostProcessMix(nativePtr: Long, textureId: Int, width: Int, height: Int, newVideo: Boolean, interval: Int, groupIndex: Int): Int
  private external fun nativeAesBoostGetResultTexture(nativePtr: Long): Int
  private external fun nativeAesBoostGetResultTextureMix(nativePtr: Long): Int
}
