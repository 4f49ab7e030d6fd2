/*
 * Checks that a colour group's list, changed and upserted again, is read back by a second Room
 * instance opened on the same database file.
 */
package com.base.edgelightinglibrary

import androidx.room.Room
import app.dordavo.model.DordaVoColorGroup
import com.base.edgelightinglibrary.db.EdgeLightingDataBase
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EdgeLightingDataBaseTest {
    /**
     * Each call builds a new instance on the same named file, so the second open reads what the
     * first wrote; main-thread queries let the test call the DAO directly.
     */
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EdgeLightingDataBase::class.java, "DordaVoColorGroup.db")
        .allowMainThreadQueries().fallbackToDestructiveMigration().build()

    @Test
    fun customColourListSurvivesANewDatabaseInstance() {
        val first = open()
        val dao = first.colorGroupDao()
        // The first upsert must return the stored group, as the !! requires; that group is then
        // changed and upserted again.
        val saved = dao.upsert(DordaVoColorGroup(0, "", 0, "-1|-16776961"))!!
        saved.colors = intArrayOf(-65536, -16711936, -16776961)
        dao.upsert(saved)
        first.close()

        val restored = open().colorGroupDao().selectLatestByColorType()!!
        assertArrayEquals(intArrayOf(-65536, -16711936, -16776961), restored.colors)
    }
}
