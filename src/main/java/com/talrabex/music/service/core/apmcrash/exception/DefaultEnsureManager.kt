/*
 * The shared manager that the ensure extension helpers use unless given another one.
 */
package com.talrabex.music.service.core.apmcrash.exception

val DefaultEnsureManager = DelegateEnsureManager()
