/*
 * Boxes any value, including null, in a non-null holder object.
 */
package com.talrabex.player.api.entity

class ValueWrapper<T>(val value: T)
