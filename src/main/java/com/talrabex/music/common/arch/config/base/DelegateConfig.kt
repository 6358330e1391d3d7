/*
 * Forwards every Config call to a delegate that a subclass injects through init. Each method first
 * checks initialization. If the delegate is absent, the call falls back to an empty list, an empty
 * string or the constructor default.
 */
package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.util.ensureNotReachHere

/**
 * 代理类型的[Config]
 * 内部的真实支持的配置类型为[delegate]指定
 */
abstract class DelegateConfig<T>(
    private val mDefault: T
) : Config<T> {
    /**
     * Volatile, so a thread that reads true here also sees the mDelegate written just before it in
     * init.
     */
    @Volatile
    private var mIsInitialized = false

    private var mDelegate: Config<T>? = null

    private fun ensureInitialized() {
        // Before init this reports through ensureNotReachHere; if that returns, the null delegate
        // sends the call to its fallback.
        if (!mIsInitialized) {
            ensureNotReachHere(IllegalStateException("init() should be invoked before invoke other method"))
        }
    }

    final override fun addOnValueChangeListener(invokeImmediately: Boolean, listener: (T) -> Unit) {
        ensureInitialized()
        mDelegate?.addOnValueChangeListener(invokeImmediately, listener)
    }

    final override fun candidates(): List<Option<T>> {
        ensureInitialized()
        return mDelegate?.candidates() ?: emptyList()
    }

    /**
     * Left open, unlike the other overrides, so subclasses can change how storage is copied.
     */
    override fun copyFromStorage(src: ICommonStorage) {
        ensureInitialized()
        mDelegate?.copyFromStorage(src)
    }

    final override fun description(): String {
        ensureInitialized()
        return mDelegate?.description() ?: ""
    }

    /**
     * 子类必须调用此方法手动注入真正需要使用到的配置对象
     */
    fun init(delegate: Config<T>) {
        mDelegate = delegate
        mIsInitialized = true
    }

    final override fun key(): String {
        ensureInitialized()
        return mDelegate?.key() ?: ""
    }

    final override fun removeListener(listener: (T) -> Unit) {
        ensureInitialized()
        mDelegate?.removeListener(listener)
    }

    final override fun setValue(value: T, needNotifyChange: Boolean) {
        ensureInitialized()
        mDelegate?.setValue(value, needNotifyChange)
    }

    final override fun value(): T {
        ensureInitialized()
        return mDelegate?.value() ?: mDefault
    }
}
