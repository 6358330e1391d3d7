/*
 * Analytics event named destructive_migration that carries the database file path and version.
 */
package com.talrabex.music.common.arch.db.monitor

import com.talrabex.music.common.idl.tea.BaseEvent

class DestructiveMigrationEvent(val dbPath: String, val dbVersion: Int) :
    BaseEvent("destructive_migration")
