/*
 * Binds SongReceiver to the Musixmatch package without overriding anything.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

class MusixmatchReceiver : SongReceiver("com.musixmatch.android.lyrify", "MusiXmatch SongPlayer")
