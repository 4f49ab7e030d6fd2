/*
 * One equalizer band: a fixed cutoff frequency with a gain and an enabled flag that can both
 * change. It can be sent through a Parcel.
 */
package com.basic.vbeqlibrary.equalizer.parameter

import android.os.Parcel
import android.os.Parcelable

class EqParameter(
    val cutoffFrequency: Float,
    var gain: Float = 0f,
    var enabled: Boolean = true,
) : Parcelable {

    /**
     * Copy constructor. Presets use it to deep-copy bands so that later gain edits don't reach the
     * source.
     */
    constructor(eqParameter: EqParameter) : this(eqParameter.cutoffFrequency, eqParameter.gain, eqParameter.enabled)

    /**
     * The enabled flag is left out, so bands that differ only in enabled compare as equal.
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EqParameter) return false

        if (cutoffFrequency != other.cutoffFrequency) return false
        if (gain != other.gain) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cutoffFrequency.hashCode()
        result = 31 * result + gain.hashCode()
        return result
    }

    override fun toString(): String {
        return "EqParameter(cutoffFrequency=$cutoffFrequency, gain=$gain, enabled=$enabled)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel: cutoff float, gain float, then enabled as one byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(cutoffFrequency)
        dest.writeFloat(gain)
        dest.writeByte(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EqParameter> {
        override fun createFromParcel(parcel: Parcel): EqParameter {
            val cutoffFrequency = parcel.readFloat()
            val gain = parcel.readFloat()
            val enabled = parcel.readByte() != 0.toByte()
            return EqParameter(cutoffFrequency, gain, enabled)
        }

        override fun newArray(size: Int): Array<EqParameter?> {
            return arrayOfNulls(size)
        }
    }

}
