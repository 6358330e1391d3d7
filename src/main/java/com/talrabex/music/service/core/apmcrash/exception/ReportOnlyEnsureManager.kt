/*
 * The second shared delegating manager; EnsureManagerInitializer gives it a delegate that only
 * logs.
 */
package com.talrabex.music.service.core.apmcrash.exception

val ReportOnlyEnsureManager = DelegateEnsureManager()
