package com.talrabex.music.car.navigation.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

/**
 * Lazily reads this fragment's navigation arguments into [Args] (through its fromBundle); throws
 * when the fragment has no arguments.
 */
inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
