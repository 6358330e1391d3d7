/*
 * Error codes signalling that an action requires login or a membership.
 */
package com.talrabex.music.car.player

const val ERROR_CODE_NEED_LOGIN = 2101000
const val ERROR_CODE_NEED_MEMBERSHIP = 2101400
