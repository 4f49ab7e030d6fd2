/*
 * Parcelable snapshot of a music player that carries the player's package name, the current track,
 * a playing flag and a session id. The parcel constructor reads the fields in the same order
 * writeToParcel writes them: string, parcelable, byte, int.
 */
package com.basic.playingmusiclistenerlibrary

import android.os.Parcel
import android.os.Parcelable

class SongPlayer : Parcelable {

    var playerPackageName: String? = null
    val songTrack: SongTrack?
    val isStatePlayer: Boolean
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    var sessionId: Int = 0
    private var isIsEmptyTrack: Boolean = false

    constructor(parcel: Parcel) {

        playerPackageName = parcel.readString()
        // The SongTrack class loader lets the nested Parcelable be rebuilt; a null track that was
        // written reads back as null.
        songTrack = parcel.readParcelable(SongTrack::class.java.classLoader);
        // Stored as one byte: 1 reads back true and any other value false.
        isStatePlayer = parcel.readByte().toInt() == 1
        sessionId = parcel.readInt()
    }

    constructor(songTrack: SongTrack?, isPlayingSong: Boolean, playerPkgName: String?) {
        this.songTrack = songTrack
        this.isStatePlayer = isPlayingSong
        this.playerPackageName = playerPkgName;
        isIsEmptyTrack = false
    }


    constructor(songTrack: SongTrack?, isPlayingSong: Boolean, playerPkgName: String?, sessionId: Int) {
        this.songTrack = songTrack;
        this.isStatePlayer = isPlayingSong;
        this.playerPackageName = playerPkgName;
        this.sessionId = sessionId
        isIsEmptyTrack = false
    }

    /**
     * Changing this write order without changing the parcel constructor would shift every later
     * field when it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerPackageName)
        parcel.writeParcelable(songTrack, flags);
        parcel.writeByte(if (isStatePlayer) 1 else 0)
        parcel.writeInt(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild SongPlayer from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SongPlayer> {
        override fun createFromParcel(parcel: Parcel): SongPlayer {
            return SongPlayer(parcel)
        }

        override fun newArray(size: Int): Array<SongPlayer?> {
            return arrayOfNulls(size)
        }
    }

}
