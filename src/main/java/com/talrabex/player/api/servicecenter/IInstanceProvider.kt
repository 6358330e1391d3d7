/*
 * Factory-style contract with a single method that produces a T.
 */
package com.talrabex.player.api.servicecenter

interface IInstanceProvider<T> {

    fun provideInstance(): T
}
