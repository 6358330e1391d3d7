package com.talrabex.music.common.arch.webkit

import serialization.JsonName

open class MethodParamsModel {
    /**
     * JSON key callback_id maps here. Subclasses add method parameters.
     */
    @JsonName("callback_id")
    val callbackId: String = ""
}
