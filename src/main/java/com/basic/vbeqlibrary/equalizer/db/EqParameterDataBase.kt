/*
 * Room database at schema version 1 with no schema export, storing EqParameterListPreset rows that
 * are reached through EqDao.
 */
package com.basic.vbeqlibrary.equalizer.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import app.equalizer.db.EqDao

@Database(
    entities = [EqParameterListPreset::class],
    version = 1,
    exportSchema = false
)
abstract class EqParameterDataBase : RoomDatabase() {
    abstract fun eqParameterDao(): EqDao
}
