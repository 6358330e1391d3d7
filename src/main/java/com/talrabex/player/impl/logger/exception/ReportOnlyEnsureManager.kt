/*
 * A separate queueing manager whose requests wait for its own init.
 */
package com.talrabex.player.impl.logger.exception

val ReportOnlyEnsureManager : DelegateEnsureManager = DelegateEnsureManager()
