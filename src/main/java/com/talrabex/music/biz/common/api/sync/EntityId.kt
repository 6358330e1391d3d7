/*
 * Alias naming entity identifiers; any String is accepted.
 */
package com.talrabex.music.biz.common.api.sync

typealias EntityId = String
