/*
 * Service contract for opening the local debug tools from a fragment.
 */
package com.talrabex.music.car.debug

import androidx.fragment.app.Fragment
import bdpservice.BdpService

interface IDebugService: BdpService {
    /**
     * 本地调试工具的入口
     */
    fun openDebugTools(fragment: Fragment)
}
