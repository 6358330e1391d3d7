/*
 * Sealed set of states a page can be in; Successful groups the plain and data-carrying success
 * cases, and toString prints only the class name, never msg or data.
 */
package com.talrabex.music.car.common.ui.pagestate

/**
 * 页面状态
 */
sealed class PageState {
    /**
     * 加载中
     */
    object Loading : PageState()

    /**
     * 空状态
     */
    class Empty(val msg: String? = null) : PageState()

    /**
     * 成功状态
     */
    sealed class Successful : PageState() {
        object Success : Successful()

        class SuccessData<Data>(val data: Data) : Successful()
    }

    /**
     * 错误状态
     */
    class Error(val msg: String? = null) : PageState()

    override fun toString(): String = javaClass.simpleName
}
