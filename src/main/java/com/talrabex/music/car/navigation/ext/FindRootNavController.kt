/*
 * Returns the controller of the hosting activity's nav_host_fragment; requireActivity throws when
 * the fragment is not attached.
 */
package com.talrabex.music.car.navigation.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.talrabex.music.car.navigation.R

fun Fragment.findRootNavController(): NavController {
    val mainHost = requireActivity()
    return mainHost.findNavController(R.id.nav_host_fragment)
}
