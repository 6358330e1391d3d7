/*
 * Hosts the main navigation graph. It adds CustomDialogFragmentNavigator to the navigator provider
 * before the base class sets up the controller. It also writes the graph id into the saved state
 * so the graph can be found again.
 */
package com.talrabex.music.car.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign

/**
 * 使用此工具类来加载 [R.navigation.main_nav_graph]，以便在其中使用自定义弹窗
 * 这里的重点是添加 [CustomDialogFragmentNavigator] 和重写 [onSaveInstanceState] 方法
 */
class MainNavHostFragment : NavHostFragment() {

    override fun onCreateNavController(navController: NavController) {
        // 使用 custom fragment navigation
        navController.navigatorProvider += CustomDialogFragmentNavigator(
            requireContext(),
            childFragmentManager
        )
        // The custom navigator is added before this call so that it is already in the provider
        // when the base setup runs.
        super.onCreateNavController(navController)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The graph id is written after the base call, so it overwrites any value the base class
        // stored under the same key.
        super.onSaveInstanceState(outState)
        // 保存导航图 id
        outState.putInt("android-support-nav:fragment:graphId", R.navigation.main_nav_graph)
    }
}
