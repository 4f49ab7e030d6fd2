/*
 * Binds SongReceiver to the LG music package without overriding anything.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

class LGReceiver : SongReceiver("com.lge.music", "LG SongPlayer")
