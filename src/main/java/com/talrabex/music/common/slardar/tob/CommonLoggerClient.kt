/*
 * Routes log calls at each level to a VLog-backed ILog and, when enabled, to Android logcat,
 * keeping entries below mLogLevel out. Before setup completes, verbose, warning, error and
 * debug-build debug calls are wrapped in log commands and held in mPendingLogCommands.
 * ensureLoggerInited runs setup only on the main thread: it builds the VLog instance, initializes
 * SDKCloudManager, registers a visibility listener, sets isInited and then replays the held
 * commands on an io thread. init posts that setup to the main thread, and each later return to the
 * foreground triggers a cloud fetch.
 */
package com.talrabex.music.common.slardar.tob

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import com.ralnevan.insight.log.ILog
import com.ralnevan.insight.log.VLog
import com.ralnevan.insight.log.VLogConfig
import com.taltalor.sdk.cloudmessage.SDKCloudManager
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.logger.ICommonApmClient
import com.talrabex.music.common.api.logger.ICommonLoggerClient
import com.talrabex.music.common.api.logger.ILogCommand
import com.talrabex.music.common.api.logger.LogLevel
import com.talrabex.music.common.api.logger.command.DebugLogCommand
import com.talrabex.music.common.api.logger.command.ErrorLogCommand
import com.talrabex.music.common.api.logger.command.VerboseLogCommand
import com.talrabex.music.common.api.logger.command.WarningLogCommand
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.context.LunaSDKContext
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.net.BaseNetRequestParamsSupplier
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.util.ThreadUtil
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.monitor.cloudmessage.config.SDKCloudInitConfig
import com.monitor.cloudmessage.config.SDKIDynamicParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class CommonLoggerClient : ICommonLoggerClient {

  /**
   * Serves as the VLog instance key, the last segment of the log directory, the aid given to
   * SDKCloudInitConfig and the key used by fetchCloud.
   */
  private val volcengineAid: String = "YOUR_VOLCENGINE_AID"
  private val volcengineToken: String = LunaSDKContext.VOLCENGINE_TOKEN
  /**
   * These values are read once when the client is constructed, so later changes in
   * HostContext.appInfo are not seen here.
   */
  private val channel: String = HostContext.appInfo.channel.channel
  private val versionName: String = HostContext.appInfo.versionName
  private val versionCode: Int = HostContext.appInfo.versionCode

  /**
   * Logs issued before init are buffered here and replayed once ensureLoggerInited finishes.
   * Copy-on-write lets any thread add while the replay drains it.
   */
  private val mPendingLogCommands = CopyOnWriteArrayList<ILogCommand>()
  /**
   * Set only inside the synchronized block of ensureLoggerInited, after mILog is assigned; the log
   * methods read it to choose between buffering a command and writing.
   */
  private val isInited = AtomicBoolean(false)
  /**
   * Null until setup; every write uses ?., so before setup nothing reaches the file log.
   */
  private var mILog: ILog? = null

  /**
   * When false, v and both d overloads return at once, while dLog called directly is not gated by
   * it.
   */
  var ENABLE_LOW_LEVEL_LOG = HostContext.appInfo.isDebug
  /**
   * VERBOSE, the default, lets every level through; the setter is private, so only this class can
   * change it.
   */
  var mLogLevel = LogLevel.VERBOSE
    private set

  /**
   * Both getters re-read HostContext on each access, so a change to enableLogToLogcat takes effect
   * on the next call.
   */
  private val mContext: Context
    get() = HostContext.appInfo.mContext
  private val mEnableLogToLogcat: Boolean
    get() = HostContext.lunaApmConfig.enableLogToLogcat

  /**
   * Only in debug builds: once more than 10240 commands are waiting, every further add reports a
   * custom error through ICommonApmClient, if one is registered.
   */
  private fun checkPendingCommandSize() {
    if (!HostContext.appInfo.isDebug) {
      return
    }
    val pendingCommandSize = mPendingLogCommands.size
    if (pendingCommandSize > 10240) {
      (getAllSingleton().get(ICommonApmClient::class.java) as? ICommonApmClient)?.reportCustomErr(
        "ensureNotReachHere",
        "custom",
        IllegalStateException(
          "pendingCommandSize is $pendingCommandSize, make sure init() method is invoked"
        )
      )
    }
  }

  /**
   * Removing from index 0 replays commands in the order they were added, and the loop also picks
   * up any added while it drains.
   */
  private fun executePendingLog() {
    Schedulers.io().scheduleDirect {
      while (mPendingLogCommands.isNotEmpty()) {
        mPendingLogCommands.removeAt(0).log()
      }
    }
  }

  override fun addPendingLogCommand(command: ILogCommand) {
    mPendingLogCommands.add(command)
    checkPendingCommandSize()
  }

  /**
   * Compares thread ids, so buildTag("Player") gives "main#Player" on the main thread and
   * "work#Player" elsewhere.
   */
  fun buildTag(tag: String): String {
    val sb = StringBuilder()
    if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
      sb.append("main")
    } else {
      sb.append("work")
    }
    sb.append("#")
    sb.append(tag)
    return sb.toString()
  }

  override fun d(tag: String, msg: () -> String) {
    if (!ENABLE_LOW_LEVEL_LOG) {
      return
    }
    dLog(tag, null, msg)
  }


  override fun d(tag: String, e: Throwable?, msg: () -> String) {
    if (!ENABLE_LOW_LEVEL_LOG) {
      return
    }
    dLog(tag, e, msg)
  }

  /**
   * Buffers only in debug builds; in other builds before setup mILog is null, so the message
   * reaches logcat alone, if enabled. When written, msg is invoked once per sink.
   */
  override fun dLog(tag: String, e: Throwable?, msg: () -> String) {
    if (mLogLevel > LogLevel.DEBUG) {
      return
    }
    if (HostContext.appInfo.isDebug && !isInited.get()) {
      addPendingLogCommand(DebugLogCommand(this, tag, e, msg.invoke()))
      return
    }
    if (e == null) {
      mILog?.d(buildTag(tag), msg.invoke())
      if (mEnableLogToLogcat) {
        Log.d(buildTag(tag), msg.invoke())
      }
    } else {
      mILog?.d(buildTag(tag), "Throwable -> " + e.message + ". " + msg.invoke())
      if (mEnableLogToLogcat) {
        Log.d(buildTag(tag), "Throwable -> " + e.message + ". " + msg.invoke())
      }
    }
  }

  /**
   * Buffers before setup in every build. With a throwable the text is "Throwable -> <message>.
   * <msg>", a newline, then the stack trace.
   */
  override fun e(tag: String, e: Throwable?, msg: () -> String) {
    if (mLogLevel > LogLevel.ERROR) {
      return
    }
    if (!isInited.get()) {
      addPendingLogCommand(ErrorLogCommand(this, tag, e, msg.invoke()))
      return
    }

    if (e == null) {
      mILog?.e(buildTag(tag), msg.invoke())
      if (mEnableLogToLogcat) {
        Log.e(buildTag(tag), msg.invoke())
      }

    } else {
      var formattedMessage = "Throwable -> " + e.message + ". " + msg.invoke() + "\n"
      formattedMessage += Log.getStackTraceString(e)
      mILog?.e(buildTag(tag), formattedMessage)
      if (mEnableLogToLogcat) {
        Log.e(buildTag(tag), formattedMessage, e)
      }
    }
  }

  /**
   * Returns the current state without work when already set up or when called off the main thread,
   * so callers on other threads rely on init having been posted.
   */
  override fun ensureLoggerInited(): Boolean {
    if (isInited.get()) {
      return isInited.get()
    }
    if (!ThreadUtil.isMainThread()) {
      if (mEnableLogToLogcat) {
        Log.i("CommonLoggerClient", "ensureLoggerInited not in main thread")
      }
      return isInited.get()
    }
    // The re-check under the lock keeps the setup from running a second time.
    synchronized(this) {
      if (isInited.get()) {
        return true
      }
      // Logs go to filesDir/Vlog/<aid>; the directory cap is 5 * 1024 * 1024 = 5,242,880, the 0.1
      // ratio gives sub-processes a tenth of that, and files expire after 14 days.
      val config = VLogConfig.Builder(mContext)
        .setLogDirPath(mContext.filesDir.absolutePath + "/Vlog/" + volcengineAid)
        .setMaxDirSize(5 * 1024 * 1024)
        .setSubProcessMaxDirSizeRatio(0.1F)
        .setLogFileExpDays(14)
        .build()
      VLog.createInstance(config, volcengineAid)

      val builder = SDKCloudInitConfig.builder().aid(volcengineAid).token(volcengineToken)
        .context(mContext).debugMode(HostContext.appInfo.isDebug).channel(channel)
        .updateVersionCode(versionCode.toString())
        .defaultReportDomain(RetrofitManager.host)
        .setDynamicParams(object : SDKIDynamicParams() {
          // These callbacks return the current device id and user id each time the SDK calls them,
          // not values captured at setup.
          override fun getDid(): String? {
            return LunaSDKContext.toBDeviceId
          }

          override fun getUserId(): String? {
            return BaseNetRequestParamsSupplier.userId
          }
        })

      SDKCloudManager.getInstance().init(builder.build())
      VLog.init(mContext, 100)

      mILog = VLog.createInstance(config, volcengineAid)
      ActivityMonitor.addOnVisibleStateChangeListener(activityMonitor)
      // Set after mILog and the listener are in place; replay is scheduled only afterwards, so new
      // calls stop being buffered before draining begins.
      isInited.set(true)

      executePendingLog()
      mILog?.i("CommonLoggerClient", "init success")
    }
    return isInited.get()
  }

  override fun w(tag: String, msg: () -> String) {
    w(tag, null, msg)
  }

  override fun e(tag: String, msg: () -> String) {
    e(tag, null, msg)
  }

  /**
   * When the level allows, it first tries setup and writes under "[Fatal]<tag>", with the stack
   * trace appended if e is given.
   */
  override fun fatal(tag: String, e: Throwable?, msg: () -> String) {
    if (mLogLevel <= LogLevel.ERROR) {
      ensureLoggerInited()
      var fatalTag = "[Fatal]$tag"
      var formattedMessage: String
      if (e == null) {
        formattedMessage = msg.invoke()
      } else {
        formattedMessage = msg.invoke() + "\n"
        formattedMessage += Log.getStackTraceString(e)
      }
      mILog?.e(fatalTag, formattedMessage)

      if (mEnableLogToLogcat) {
        Log.e(fatalTag, formattedMessage)
      }
    }
    // This second write happens at any level, under the plain tag; with e null the text reads
    // "Throwable -> null. <msg>".
    if (e == null) {
      var formattedMessage = "Throwable -> " + null + ". " + msg.invoke()

      mILog?.e(tag, formattedMessage)
      if (mEnableLogToLogcat) {
        Log.e(tag, formattedMessage)
      }
    } else {
      val formattedMessage =
        "Throwable -> " + e.message + ". " + msg.invoke() + "\n" + Log.getStackTraceString(e)
      mILog?.e(tag, formattedMessage)
      if (mEnableLogToLogcat) {
        Log.e(tag, formattedMessage, e)
      }
    }
  }

  /**
   * No level check, no buffering and no thread prefix: before setup only logcat can receive the
   * message.
   */
  override fun i(tag: String, msg: () -> String) {
    mILog?.i(tag, msg.invoke())
    if (mEnableLogToLogcat) {
      Log.i(tag, msg.invoke())
    }
  }

  /**
   * Posts to the main thread because ensureLoggerInited does nothing when called elsewhere.
   */
  override fun init(depend: ILunaDepend) {
    AndroidSchedulers.mainThread().scheduleDirect {
      ensureLoggerInited()
    }
  }


  /**
   * Gated by both ENABLE_LOW_LEVEL_LOG and mLogLevel, and writes with the raw tag, without
   * buildTag.
   */
  override fun v(tag: String, msg: () -> String) {
    if (!ENABLE_LOW_LEVEL_LOG) {
      return
    }
    if (mLogLevel > LogLevel.VERBOSE) {
      return
    }
    if (!isInited.get()) {
      addPendingLogCommand(VerboseLogCommand(tag, msg.invoke()))
      return
    }
    mILog?.v(tag, msg.invoke())
    if (mEnableLogToLogcat) {
      Log.v(tag, msg.invoke())
    }
  }

  /**
   * Buffers before setup in every build; with a throwable only its message is included, not the
   * stack trace.
   */
  override fun w(tag: String, e: Throwable?, msg: () -> String) {
    if (mLogLevel > LogLevel.WARN) {
      return
    }
    if (!isInited.get()) {
      addPendingLogCommand(WarningLogCommand(tag, e, msg.invoke()))
      return
    }
    if (e == null) {
      mILog?.w(buildTag(tag), msg.invoke())
      if (mEnableLogToLogcat) {
        Log.w(buildTag(tag), msg.invoke())
      }
    } else {
      mILog?.w(buildTag(tag), "Throwable -> " + e.message + ". " + msg.invoke())
      if (mEnableLogToLogcat) {
        Log.w(buildTag(tag), "Throwable -> " + e.message + ". " + msg.invoke())
      }
    }
  }

  /**
   * Registered during setup; hidden transitions are ignored, and each change to visible starts
   * fetchCloud on an io thread.
   */
  private val activityMonitor: ActivityMonitor.OnVisibleStateChangeListener =
    object : ActivityMonitor.OnVisibleStateChangeListener {
      override fun onVisibleStateChanged(isVisible: Boolean) {
        if (!isVisible) {
          return
        }
        Schedulers.io().scheduleDirect {
          SDKCloudManager.getSDKCloud(volcengineAid).fetchCloud()
        }
      }
    }
}
