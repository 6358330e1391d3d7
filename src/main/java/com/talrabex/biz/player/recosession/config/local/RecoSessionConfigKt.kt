/*
 * Top-level getter that reads the current session id from the stored record.
 */
package com.talrabex.biz.player.recosession.config.local

val recoSessionId: String? get() = RecoSessionConfig.value().recoSessionId
