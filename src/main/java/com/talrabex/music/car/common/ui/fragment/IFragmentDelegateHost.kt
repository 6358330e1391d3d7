/*
 * Accepts fragment delegates; BaseDelegateFragment implements it by adding to its composite.
 */
package com.talrabex.music.car.common.ui.fragment

interface IFragmentDelegateHost {
    fun addDelegate(delegate: FragmentDelegate)
}
