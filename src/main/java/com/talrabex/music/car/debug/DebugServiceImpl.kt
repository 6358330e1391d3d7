package com.talrabex.music.car.debug

import androidx.fragment.app.Fragment
import com.talrabex.music.car.navigation.R
import com.talrabex.music.car.navigation.ext.findRootNavController

/**
 * Opens the developer page (debug flow) from the given fragment.
 */
class DebugServiceImpl : IDebugService {
    override fun openDebugTools(fragment: Fragment) {
        fragment.findRootNavController().navigate(R.id.navigation_debug_flow)
    }
}
