/*
 * Implemented by objects, such as the parent fragments checked by findParentServiceRegister, that
 * expose a register which may be null.
 */
package com.talrabex.music.car.common.service

/**
* 托管IServiceRegister的类
*/
interface IServiceRegisterHost {

    val serviceRegister: IServiceRegister?
}
