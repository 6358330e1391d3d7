/*
 * Holds the full include-key list that scenes use as their default refresh set.
 */
@file:JvmName("CommerceInfoUpdateSceneKt")

package com.talrabex.biz.membership

val allCommerceInfoIncludes = CommerceInfoIncludeKey.values().toList()
