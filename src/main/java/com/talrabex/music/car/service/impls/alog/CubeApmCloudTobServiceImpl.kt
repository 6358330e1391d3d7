package com.talrabex.music.car.service.impls.alog

import android.util.Log
import com.talrabex.music.car.service.api.log.CubeLogConfig
import com.talrabex.music.car.service.api.log.CubeLogService
import com.talrabex.music.car.service.api.log.ICubeLogClient
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Local log of the host: lines are queued and written on the config's IO executor to
 * files/alog/cube.log; uploadVlogs names the newest log files in logcat (no log server here).
 */
class CubeApmCloudTobServiceImpl : CubeLogService {

    private val pending = ConcurrentLinkedQueue<String>()
    private var logDir: File? = null
    private var config: CubeLogConfig? = null
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    override fun createLogClient(config: CubeLogConfig): ICubeLogClient {
        this.config = config
        logDir = File(config.context.filesDir, "alog").apply { mkdirs() }
        return object : ICubeLogClient {
            override fun v(tag: String?, log: String?) = write("V", tag, log)
            override fun d(tag: String?, log: String?) = write("D", tag, log)
            override fun i(tag: String?, log: String?) = write("I", tag, log)
            override fun w(tag: String?, log: String?) = write("W", tag, log)
            override fun e(tag: String?, log: String?) = write("E", tag, log)
            override fun e(tag: String?, log: String?, throwable: Throwable?) =
                write("E", tag, log + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }

    private fun write(level: String, tag: String?, log: String?) {
        pending.add("${synchronized(timeFormat) { timeFormat.format(Date()) }} $level/$tag: $log")
        config?.taskExecutor?.executeIO { flush() }
    }

    @Synchronized
    override fun flush() {
        val file = File(logDir ?: return, "cube.log")
        val lines = StringBuilder()
        while (true) {
            lines.append(pending.poll() ?: break).append('\n')
        }
        if (lines.isNotEmpty()) file.appendText(lines.toString())
    }

    override fun uploadVlogs(maxUploadCount: Int) {
        flush()
        logDir?.listFiles()?.sortedByDescending { it.lastModified() }?.take(maxUploadCount)?.forEach {
            Log.i("CubeApmCloud", "upload ${it.name}: ${it.length()} bytes")
        }
    }
}
