package com.aldenor.android.datamanager

import io.reactivex.Completable

/**
 * A data migration to version; jobs are held back while migrations run.
 */
abstract class Migration(val version: Int) {
    abstract fun doMigration(): Completable
}
