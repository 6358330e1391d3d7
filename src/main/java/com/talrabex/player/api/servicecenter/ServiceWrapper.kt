/*
 * Pairs a service class with its instance so that bindWrapper can bind them in one call.
 */
package com.talrabex.player.api.servicecenter

class ServiceWrapper<T : IBaseService>(val clazz: Class<T>, val instance: T)
