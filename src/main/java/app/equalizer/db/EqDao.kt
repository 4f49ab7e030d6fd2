package app.equalizer.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.equalizer.SdkCompat
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

@Dao
interface EqDao {

    /**
     * Returns null when no row has this id. Each column is aliased to the name Room maps onto the
     * entity.
     */
    @Query("SELECT `EqParameterListPreset`.`id` AS `id`, `EqParameterListPreset`.`name` AS `name`, `EqParameterListPreset`.`presetType` AS `presetType`, `EqParameterListPreset`.`data` AS `data`, `EqParameterListPreset`.`isAndroidP` AS `isAndroidP` FROM EqParameterListPreset Where id=:id")
    fun loadPreset(id: Long): EqParameterListPreset?

    @Insert
    fun insert(presets: List<EqParameterListPreset>): List<Long>

    /**
     * Returns the new row id.
     */
    @Insert
    fun insert(preset: EqParameterListPreset): Long

    /**
     * Returns the number of rows changed; 0 when no row has the preset's id.
     */
    @Update
    fun update(preset: EqParameterListPreset): Int

    @Delete
    fun delete(presets: Array<EqParameterListPreset>): Int

    /**
     * Every preset made for DynamicsProcessing (true) or for the legacy Equalizer (false).
     */
    @Query("SELECT * FROM EqParameterListPreset WHERE isAndroidP = :isAndroidP")
    fun get(isAndroidP: Boolean): List<EqParameterListPreset>

    @Query("SELECT * FROM EqParameterListPreset WHERE name = :name AND presetType = :presetType AND isAndroidP = :isAndroidP LIMIT 1")
    fun queryPresetByName(name: String, presetType: Int, isAndroidP: Boolean = SdkCompat.isModernSdk): EqParameterListPreset?

    /**
     * Null while the table holds no preset of this kind.
     */
    @Query("SELECT * FROM EqParameterListPreset WHERE isAndroidP = :isAndroidP LIMIT 1")
    fun queryFirstPreset(isAndroidP: Boolean): EqParameterListPreset?
}
