/*
 * Enumerates device manufacturer identifiers, ending with a generic OTHER constant.
 */
package com.talrabex.music.common.arch.util

enum class Manufacturer {
    MI, REDMI,
    HUAWEI,
    OPPO,
    VIVO,
    SMARTISAN,
    ONEPLUS,
    SAMSUNG,
    LENOVO,
    ZTE,
    MEIZU,
    OTHER
}
