/*
 * Room database callback that logs database creation and opening at debug level. On a destructive
 * migration it logs an error and also emits a DestructiveMigrationEvent with the database path and
 * version. None of the hooks changes the database; they only observe it.
 */
package com.talrabex.music.common.arch.db.monitor

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.tea.EventContext

class LunaDBMonitor : RoomDatabase.Callback() {

  private val mLogger = HostLogger("LunaDBCallback", "LunaDBCallback")

  /**
   * Builds the shared path and version suffix used by every log line in this callback.
   */
  private fun SupportSQLiteDatabase.logMsg(): String {
    return "path: ${this.path}, version: ${this.version}"
  }

  override fun onCreate(db: SupportSQLiteDatabase) {
    mLogger.d { "onCreate(), ${db.logMsg()}" }
  }

  override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
    mLogger.e { "onDestructiveMigration(), ${db.logMsg()}" }

    // A null path is reported through ensureNotReachHere and replaced by an empty string, so the
    // event is still sent.
    val dbPath = db.path ?: "".also { ensureNotReachHere("db.path is null") }
    getLogger(EventContext.CREATOR.create()).logEvent(
        DestructiveMigrationEvent(dbPath, db.version)
    )
  }

  override fun onOpen(db: SupportSQLiteDatabase) {
    mLogger.d { "onOpen(), ${db.logMsg()}" }
  }
}
