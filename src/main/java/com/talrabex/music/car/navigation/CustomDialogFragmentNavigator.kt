package com.talrabex.music.car.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavigatorState

/**
 * Navigator for the graph's `<custom_dialog>` destinations: each one is a DialogFragment shown in
 * the host's child FragmentManager, tagged with its back stack entry id. A dialog dismissed by the
 * user pops its entry.
 */
@Navigator.Name("custom_dialog")
class CustomDialogFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : Navigator<CustomDialogFragmentNavigator.Destination>() {

    private val restoredTagsAwaitingAttach = mutableSetOf<String>()

    private val observer = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            val dialogFragment = source as DialogFragment
            if (dialogFragment.dialog?.isShowing != true) {
                val entry = state.backStack.value.lastOrNull { it.id == dialogFragment.tag }
                if (entry != null) {
                    popBackStack(entry, false)
                }
            }
        }
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        for (entry in state.backStack.value) {
            val fragment = fragmentManager.findFragmentByTag(entry.id) as DialogFragment?
            if (fragment != null) {
                fragment.lifecycle.addObserver(observer)
            } else {
                restoredTagsAwaitingAttach.add(entry.id)
            }
        }
        fragmentManager.addFragmentOnAttachListener { _, child ->
            if (restoredTagsAwaitingAttach.remove(child.tag)) {
                child.lifecycle.addObserver(observer)
            }
        }
    }

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        if (fragmentManager.isStateSaved) return
        for (entry in entries) {
            val destination = entry.destination as Destination
            var className = destination.className
            if (className[0] == '.') {
                className = context.packageName + className
            }
            val dialogFragment = fragmentManager.fragmentFactory
                .instantiate(context.classLoader, className) as DialogFragment
            dialogFragment.arguments = entry.arguments
            dialogFragment.lifecycle.addObserver(observer)
            dialogFragment.show(fragmentManager, entry.id)
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (fragmentManager.isStateSaved) return
        val backStack = state.backStack.value
        val popped = backStack.subList(backStack.indexOf(popUpTo), backStack.size)
        for (entry in popped.reversed()) {
            val fragment = fragmentManager.findFragmentByTag(entry.id) as DialogFragment?
            if (fragment != null) {
                fragment.lifecycle.removeObserver(observer)
                fragment.dismiss()
            }
        }
        state.pop(popUpTo, savedState)
    }

    class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator), FloatingWindow {

        constructor(navigatorProvider: NavigatorProvider) :
            this(navigatorProvider.getNavigator(CustomDialogFragmentNavigator::class.java))

        private var _className: String? = null

        val className: String
            get() = _className ?: throw IllegalStateException("DialogFragment class was not set")

        fun setClassName(className: String): Destination {
            _className = className
            return this
        }

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            val a = context.resources.obtainAttributes(attrs, R.styleable.DialogFragmentNavigator)
            a.getString(R.styleable.DialogFragmentNavigator_android_name)?.let { setClassName(it) }
            a.recycle()
        }
    }
}
