package app.equalizer.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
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
}
