/*
 * Base item type giving adapters a stable id and a mutable selection flag.
 */
package com.talrabex.music.car.player.adapter.base

abstract class BaseData(
    val id: String,
    var isSelected: Boolean,
)
