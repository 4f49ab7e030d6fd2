/*
 * Parcelable track description holding a title, an artist and an album id. Fields are written and
 * read in the same order: title, artist, then album id.
 */
package com.basic.playingmusiclistenerlibrary

import android.os.Parcel
import android.os.Parcelable

class SongTrack : Parcelable {
    val songTitle: String?
    val artistName: String?
    val albumId: Long

    /**
     * Must mirror the order used in writeToParcel, or the title and artist strings come back
     * swapped.
     */
    constructor(parcel: Parcel) {
        songTitle = parcel.readString()
        artistName = parcel.readString()
        albumId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(songTitle)
        parcel.writeString(artistName)
        parcel.writeLong(albumId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The arguments come in the order album id, artist, title, which is not the field order, so
     * callers pass the album id first.
     */
    constructor(album: Long, artistName: String?, songTitle: String?) {
        this.songTitle = songTitle
        this.artistName = artistName
        this.albumId = album
    }

    companion object CREATOR : Parcelable.Creator<SongTrack> {
        override fun createFromParcel(parcel: Parcel): SongTrack {
            return SongTrack(parcel)
        }

        override fun newArray(size: Int): Array<SongTrack?> {
            return arrayOfNulls(size)
        }
    }


}
