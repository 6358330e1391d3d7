/*
 * Performs the app's one-time startup in the main process. It swaps RxJava's computation scheduler
 * for a single thread, creates and starts the platform, registers the debug service, then runs
 * StartupTasks. When the privacy policy is already permitted, the business tasks run at once.
 * Otherwise only the task StartupTasks adds itself runs now, and a privacy listener later clears
 * it, adds the business tasks and runs startUp again. A volatile flag checked twice, once inside a
 * synchronized block, limits the body to one successful pass.
 */
package com.talrabex.music.car.app.framework

import android.app.Application
import com.talrabex.music.car.adaption.framework.PlatformFactory
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.platform.DebugCmdReceiver
import com.talrabex.music.car.debug.DebugServiceImpl
import com.talrabex.music.car.debug.IDebugService
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.privacy.CubeUserPrivacyService
import com.talrabex.music.service.core.env.CubeEnv
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.privacy.CubeUserPrivacy
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import util.ProcessUtil

object Cube {

    private const val TAG = "Cube"

    /**
     * Set to true after any pass that throws nothing, including in other processes where the body
     * is skipped; an exception leaves it false, so a later call runs the whole pass again.
     */
    @Volatile
    var inited = false
        private set

    fun init(context: Application) {

        if (!inited) {
            synchronized(this) {
                if (!inited) {
                    try {
                        if (ProcessUtil.isMainProcess(context)) {
                            // 用单线程的线程池替换 RxJava 的计算调度器，避免僵尸线程
                            //固定为一个线程的线程池，本身也是可复用的、线程安全的
                            val computationScheduler = Schedulers.from(Executors.newSingleThreadExecutor {
                                Thread(it, "cube_computation_thread")
                            })
                            // The handler returns the same scheduler instance on every call, so
                            // all computation work shares one thread.
                            RxJavaPlugins.setComputationSchedulerHandler {
                                CubeLogger.d(TAG, "replace ComputationScheduler,avoid zombie thread")
                                computationScheduler
                            }
                            // The platform must be set before addBusinessTask, which asks
                            // PlatformLoader.platform for its init tasks.
                            PlatformLoader.platform = PlatformFactory().create(context)
                            PlatformLoader.start(context)
                            CubeServiceManager.registerService(IDebugService::class.java, DebugServiceImpl())
                            if (CubeEnv.isDebug()) {
                                DebugCmdReceiver.init(context)
                            }
                            val isPolicyPermitted = CubeUserPrivacy.isPolicyPermitted()
                            StartupTasks(context).apply {
                                // Without permission, startUp runs only the task added by the
                                // StartupTasks constructor.
                                if (!isPolicyPermitted) {
                                    startUp()
                                    CubeUserPrivacy.registerListener(object :
                                        CubeUserPrivacyService.PrivacyListener {
                                        override fun onAgreed() {
                                            CubeLogger.d(TAG, "received user agreed action then call execute")
                                            CubeUserPrivacy.unRegisterListener(this)
                                            // Removing the task that already ran means the second
                                            // startUp walks only the business tasks; its job stays
                                            // in jobMap, so it is never relaunched.
                                            clearTask()
                                            addBusinessTask()
                                            startUp()
                                            CubeLogger.d(TAG, "onAgreed INIT DONE")
                                        }
                                    })
                                } else {
                                    addBusinessTask()
                                    startUp()
                                }
                            }
                        }
                        inited = true
                    } catch (t: Throwable) {
                        CubeLogger.e(TAG, "init fail:", t)
                    }
                }
            }
        } else {
            CubeLogger.e(TAG, "has inited")
        }
    }
}
