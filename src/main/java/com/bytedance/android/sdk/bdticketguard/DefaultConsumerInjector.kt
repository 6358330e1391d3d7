/*
 * Provides a single shared ConsumerInjector instance that has no members of its own.
 */
package com.bytedance.android.sdk.bdticketguard

object DefaultConsumerInjector : ConsumerInjector
