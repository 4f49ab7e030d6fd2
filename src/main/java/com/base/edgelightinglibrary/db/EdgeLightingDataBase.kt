package com.base.edgelightinglibrary.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dordavo.model.DordaVoColorGroup
import app.lighting.dao.DordaVoColorGroupDao
import app.lighting.dao.DordaVoColorGroupDaoImpl

/**
 * The edge-lighting colour groups ("DordaVoColorGroup.db", built in App). The DAO is the app's own
 * DordaVoColorGroupDaoImpl over this database.
 */
@Database(entities = [DordaVoColorGroup::class], version = 1, exportSchema = false)
abstract class EdgeLightingDataBase : RoomDatabase() {
    fun colorGroupDao(): DordaVoColorGroupDao = DordaVoColorGroupDaoImpl(this)
}
