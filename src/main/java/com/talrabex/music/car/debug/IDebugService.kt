package com.talrabex.music.car.debug

import androidx.fragment.app.Fragment
import service.IService

/**
 * Contract for the local debug tools entry, given the host fragment.
 */
interface IDebugService: IService {
    /**
     * 本地调试工具的入口
     */
    fun getDebugToolsFragment(fragment: Fragment)
}
