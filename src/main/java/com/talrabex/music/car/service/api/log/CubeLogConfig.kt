/*
 * Holds the settings that a log client is created from, and assembles them through a chained
 * Builder. Each Builder setter stores one value and returns the same Builder, so calls can come in
 * any order before build(). build() fills in a missing task executor from the registered
 * CubeThreadService. It also turns a missing sdk version name into an empty string, and throws if
 * no executor can be found.
 */
package com.talrabex.music.car.service.api.log

import android.app.Application

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.common.ITaskExecutor
import com.talrabex.music.car.service.api.thread.CubeThreadService

class CubeLogConfig(
    val context: Application,
    val channel: String?,
    val isDebug: Boolean,
    val sdkVersionName: String,
    val toBDeviceId: (() -> String)?,
    val userId: (() -> String)?,
    val taskExecutor: ITaskExecutor
) {
    class Builder(private val context: Application) {
        private var channel: String? = null
        /**
         * Debug mode stays on unless isDebug(false) is called.
         */
        private var isDebug: Boolean = true
        private var sdkVersionName: String? = null
        private var toBDeviceId: (() -> String)? = null
        private var userId: (() -> String)? = null
        private var taskExecutor: ITaskExecutor? = null

        fun channel(channel: String?): Builder {
            this.channel = channel
            return this
        }

        fun isDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun sdkVersionName(sdkVersionName: String): Builder {
            this.sdkVersionName = sdkVersionName
            return this
        }

        fun toBDeviceId(toBDeviceId: () -> String): Builder {
            this.toBDeviceId = toBDeviceId
            return this
        }

        fun userId(userId: () -> String): Builder {
            this.userId = userId
            return this
        }

        fun taskExecutor(taskExecutor: ITaskExecutor): Builder {
            this.taskExecutor = taskExecutor
            return this
        }


        fun build(): CubeLogConfig {
            // When no executor was set, build() looks up CubeThreadService. If none is registered,
            // taskExecutor stays null and the constructor call below throws a RuntimeException.
            if (taskExecutor == null) {
                CubeServiceManager.getServiceOrNull(CubeThreadService::class.java)?.let { threadService ->
                    taskExecutor = object : ITaskExecutor {
                        override fun executeIO(task: Runnable) {
                            threadService.executeIO(task)
                        }

                        override fun executeLogic(task: Runnable) {
                            threadService.executeLogic(task)
                        }

                        override fun executeCPU(task: Runnable) {
                            threadService.executeCPU(task)
                        }

                        // UI tasks go to runOnUIThread, which is the only target whose name
                        // differs from the interface method.
                        override fun executeUI(task: Runnable) {
                            threadService.runOnUIThread(task)
                        }
                    }
                }
            }
            // sdkVersionName falls back to an empty string, while channel, toBDeviceId and userId
            // may stay null.
            return CubeLogConfig(
                context = context,
                channel = channel,
                isDebug = isDebug,
                sdkVersionName = sdkVersionName ?: "",
                toBDeviceId = toBDeviceId,
                userId = userId,
                taskExecutor = taskExecutor?:throw RuntimeException("CoLogConfig must config ITaskExecutor!!!")
            )
        }
    }
}
