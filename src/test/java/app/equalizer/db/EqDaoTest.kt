/*
 * Runs the presets DAO against an in-memory Room database that each test builds through its field
 * initializers and that close() shuts afterwards. The tests cover seeding the bundled presets,
 * then inserting, renaming and deleting a user preset, each checked through the DAO's query
 * methods.
 */
package app.equalizer.db

import android.app.Application
import androidx.room.Room
import app.audio.eq.EqPresetLoader
import com.basic.vbeqlibrary.equalizer.db.EqParameterDataBase
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The presets table through the app's own DAO and converter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EqDaoTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the tests call the DAO directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, EqParameterDataBase::class.java).allowMainThreadQueries().build()
    private val dao = db.eqParameterDao()

    /**
     * Two bands, the second disabled; the tests later query this preset with 1 and true.
     */
    private fun userPreset(name: String) =
        EqParameterListPreset(name, listOf(EqParameter(31f, 4f), EqParameter(62f, -2f, false)), 1, true)

    @After
    fun close() = db.close()

    /**
     * Runs SavePresetsAction with a Single emitter and blocks until it emits; the test expects
     * true on the first run and false on the second.
     */
    private fun seed() = Single.create<Any> { SavePresetsAction(EqPresetLoader(context)).invoke(it) }.blockingGet()

    @Test
    fun bundledPresetsAreSeededOnceIntoAnEmptyTable() {
        // Points the repository at this test's in-memory DAO before seeding.
        EqPresetRepository.eqDao = dao
        assertEquals(true, seed())
        // A second run on a filled table reports false, so the presets are seeded only once.
        assertEquals(false, seed())

        // The 22 bundled preset names; the lists are sorted on both sides, so order does not
        // matter.
        val names = "customize|enhance|bass|rock|dj|flow_bass|rap|live|electronic|pop|electronic_bass|country|acg|blues|classical|vocals|folk|slow|dance|jazz|heavy_metal|plate".split("|")
        // Both isAndroidP sets must hold every name, and each preset must have 10 bands.
        for (isAndroidP in listOf(true, false)) {
            val stored = dao.get(isAndroidP)
            assertEquals(names.sorted(), stored.map { it.name }.sorted())
            assertEquals(setOf(10), stored.map { it.data.size }.toSet())
        }
        // The bass preset of type 0 starts with the gains 6, 5, 4 and 2.
        assertEquals(listOf(6f, 5f, 4f, 2f), dao.queryPresetByName("bass", 0, true)!!.data.take(4).map { it.gain })
    }

    @Test
    fun savingAPresetAddsARow() {
        // insert returns the new row's id, which is checked against the row that is queried back.
        val id = dao.insert(userPreset("My preset"))

        val stored = dao.queryPresetByName("My preset", 1, true)!!
        assertEquals(id, stored.id)
        assertEquals(listOf(4f, -2f), stored.data.map { it.gain })
        // The enabled flag of each band survives the round trip through the converter.
        assertEquals(listOf(true, false), stored.data.map { it.enabled })
    }

    @Test
    fun renamingAPresetUpdatesItsRow() {
        val preset = userPreset("My preset").apply { id = dao.insert(this) }

        preset.name = "Party"
        // update returns the number of rows it changed, here one.
        assertEquals(1, dao.update(preset))

        assertEquals("Party", dao.loadPreset(preset.id)!!.name)
        // Querying by the old name no longer finds a row.
        assertNull(dao.queryPresetByName("My preset", 1, true))
    }

    @Test
    fun deletingAPresetRemovesItsRow() {
        val preset = userPreset("My preset").apply { id = dao.insert(this) }

        // delete takes an array and returns how many rows it removed.
        assertEquals(1, dao.delete(arrayOf(preset)))

        assertNull(dao.loadPreset(preset.id))
        // The table is empty again.
        assertEquals(emptyList<EqParameterListPreset>(), dao.get(true))
    }
}
