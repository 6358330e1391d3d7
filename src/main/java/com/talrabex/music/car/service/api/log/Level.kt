/*
 * Log levels V, D, I, W and E, whose ordinals run from 0 to 4 in this declaration order.
 */
package com.talrabex.music.car.service.api.log

enum class Level {
    V,
    D,
    I,
    W,
    E
}
