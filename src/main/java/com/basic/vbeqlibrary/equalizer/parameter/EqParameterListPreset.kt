/*
 * A named equalizer preset stored as a Room entity, holding a list of EqParameter bands plus a map
 * from cutoff frequency to band for lookups. The map is rebuilt by replaceData, which both init
 * and copyDataFrom use. The preset can be sent through a Parcel, with a hand-written list reader
 * for API levels below Q that mirrors the writer.
 */
package com.basic.vbeqlibrary.equalizer.parameter

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.equalizer.db.EqParameterConverters

@Entity
@TypeConverters(EqParameterConverters::class)
class EqParameterListPreset(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var name: String,
    data: List<EqParameter>,
    var presetType: Int,
    var isAndroidP: Boolean,
) : Parcelable {

    /**
     * The setter is private so that every change goes through replaceData and the lookup map stays
     * in sync.
     */
    var data: List<EqParameter> = data
        private set

    /**
     * Not stored by Room. If two bands share a cutoff frequency, the later band wins.
     */
    @Ignore
    private val eqParameterMap = HashMap<Float, EqParameter>()

    /**
     * Id 0 lets Room autogenerate the key when the row is inserted.
     */
    @Ignore
    constructor(
        name: String,
        data: List<EqParameter>,
        presetType: Int,
        isAndroidP: Boolean
    ) : this(
        0,
        name,
        data,
        presetType,
        isAndroidP,
    )

    init {
        replaceData(data)
    }

    /**
     * Exact float key match; returns null when no band has that frequency.
     */
    fun parameterAt(frequency: Float): EqParameter? {
        return eqParameterMap[frequency]
    }

    /**
     * Identity is the id alone, so all presets not yet saved (id 0) are equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EqParameterListPreset) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * presetType 0 is built-in and 1 is a user preset; any other value is neither.
     */
    fun isBuiltIn(): Boolean {
        return presetType == 0
    }

    fun isUserPreset(): Boolean {
        return presetType == 1
    }

    fun replaceData(value: List<EqParameter>) {
        data = value
        eqParameterMap.clear()
        data.forEach { parameter ->
            eqParameterMap[parameter.cutoffFrequency] = parameter
        }
    }

    /**
     * Skipped when the ids match. Otherwise the bands are copied one by one, so the two presets
     * don't share EqParameter objects.
     */
    fun copyDataFrom(eqParameterListPreset: EqParameterListPreset) {
        if (eqParameterListPreset.id != id) {
            replaceData(eqParameterListPreset.data.map { EqParameter(it) })
        }
    }

    override fun toString(): String {
        return "EqParameterListPreset(id=$id, name='$name', presetType=$presetType, data=$data, isAndroidP=$isAndroidP)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isAndroidP is written last, after the band list; createFromParcel reads fields in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(presetType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeParcelableList(data, flags)
        } else {
            // The size is written first, then each band, which is the layout the
            // readEqParameterList fallback expects.
            dest.writeInt(data.size)
            for (eqParameter in data) {
                dest.writeParcelable(eqParameter, flags)
            }
        }
        dest.writeByte(if (isAndroidP) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EqParameterListPreset> {
        override fun createFromParcel(parcel: Parcel): EqParameterListPreset {
            val id = parcel.readLong()
            // A null name is read back as an empty string.
            val name = parcel.readString() ?: ""
            val presetType = parcel.readInt()
            val data = readEqParameterList(parcel)
            val isAndroidP = parcel.readByte() != 0.toByte()
            return EqParameterListPreset(id, name, data, presetType, isAndroidP)
        }

        override fun newArray(size: Int): Array<EqParameterListPreset?> {
            return arrayOfNulls(size)
        }

        private fun readEqParameterList(parcel: Parcel): List<EqParameter> {
            val classLoader = EqParameter::class.java.classLoader
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                parcel.readParcelableList(ArrayList<EqParameter>(), classLoader)!!
            } else {
                // Same steps as Parcel.readParcelableList, for API levels below Q
                val list = ArrayList<EqParameter>()
                val count = parcel.readInt()
                // A count of -1 marks a null list and yields an empty list.
                if (count == -1) {
                    list.clear()
                } else {
                    // The list starts empty, so size is 0 and only the middle loop runs. For
                    // example, a count of 3 reads three bands. A parcelable of another type fails
                    // the cast.
                    val size = list.size
                    var i = 0
                    while (i < size && i < count) {
                        list[i] = parcel.readParcelable<Parcelable>(classLoader) as EqParameter
                        i++
                    }
                    while (i < count) {
                        list.add(parcel.readParcelable<Parcelable>(classLoader) as EqParameter)
                        i++
                    }
                    while (i < size) {
                        list.removeAt(count)
                        i++
                    }
                }
                list
            }
        }
    }
}
