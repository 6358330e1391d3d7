/*
 * Holds the device and install ids in memory, persists them to a named storage and exposes each as
 * a plain value or an Observable. init loads the stored values. The update methods ignore blank
 * ids and otherwise set, persist and publish, in that order.
 */
package com.talrabex.music.common.applog.tob.impl

import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.logger.HostLogger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object DeviceManager {
    private const val REPO_NAME = "luna_device_repo"
    private const val DEVICE_ID_KEY = "device_id"
    private const val INSTALL_ID_KEY = "install_id"

    /**
     * Resolved on first use, so an ICommonStorageClient must be registered by then; the cast
     * throws if the lookup gives null or another type.
     */
    private val mRepo by lazy {
        (getAllSingleton().get(ICommonStorageClient::class.java) as ICommonStorageClient).getStorage(REPO_NAME, 0)
    }

    /**
     * A BehaviorSubject keeps the latest pushed id, so a late subscriber still receives it.
     */
    private val mDeviceIdPublishSubject = BehaviorSubject.create<String>()
    private val mInstallIdPublishSubject = BehaviorSubject.create<String>()
    /**
     * Volatile so that an id written on one thread is seen by readers on other threads.
     */
    @Volatile
    private var mDeviceId = ""
    @Volatile
    private var mInstallId = ""

    val deviceId: String
        get() = mDeviceId

    /**
     * A known id is emitted once and the stream completes. A blank id returns the subject, which
     * waits for updateDeviceId. Ids loaded by init never pass through the subject, so a loaded id
     * has to be wrapped with just.
     */
    val deviceIdObservable: Observable<String>
        get() = mDeviceId.takeIf { it.isNotBlank() }?.let { Observable.just(it) } ?: mDeviceIdPublishSubject

    val installId: String
        get() = mInstallId

    val installIdObservable: Observable<String>
        get() = mInstallId.takeIf { it.isNotBlank() }?.let { Observable.just(it) } ?: mInstallIdPublishSubject

    fun init() {
        mDeviceId = mRepo.getString(DEVICE_ID_KEY, "")
        mInstallId = mRepo.getString(INSTALL_ID_KEY, "")
        mLogger.i("init deviceId: $mDeviceId; installId: $mInstallId")
    }

    /**
     * Needs both ids; for example, device id "d1" with install id "" gives false.
     */
    fun isIdLoaded(): Boolean {
        return mDeviceId.isNotBlank() && mInstallId.isNotBlank()
    }

    /**
     * A blank argument leaves memory, storage and subscribers untouched.
     */
    fun updateDeviceId(deviceId: String) {
        if (deviceId.isNotBlank()) {
            mDeviceId = deviceId
            mRepo.putString(DEVICE_ID_KEY, deviceId)
            mDeviceIdPublishSubject.onNext(deviceId)
            mLogger.i("updateDeviceId deviceId: $mDeviceId; installId: $mInstallId")
        }
    }

    fun updateInstallId(installId: String) {
        if (installId.isNotBlank()) {
            mInstallId = installId
            mRepo.putString(INSTALL_ID_KEY, installId)
            mInstallIdPublishSubject.onNext(installId)
            mLogger.i("updateInstallId deviceId: $mDeviceId; installId: $mInstallId")
        }
    }

    private val mLogger = HostLogger("DeviceManager", "DeviceManager")
}
