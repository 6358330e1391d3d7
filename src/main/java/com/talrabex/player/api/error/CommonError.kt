/*
 * Player error with a required non-null message and no cause.
 */
package com.talrabex.player.api.error

class CommonError(errorCode: Int, playerErrorType: PlayerErrorType, msg: String) :
        BasePlayerError(errorCode, playerErrorType, msg) {
}
