/*
 * Its BindingBuildInfo annotation makes data binding's processor run for this module.
 */
package com.talrabex.music.car;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
