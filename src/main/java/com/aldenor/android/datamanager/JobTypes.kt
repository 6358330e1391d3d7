package com.aldenor.android.datamanager

/**
 * Job types passed to [JobScheduler.submit]; each maps to its own executor.
 */
interface BackgroundJob

interface IoJob

interface ReadDbJob

interface WriteDbJob
