/*
 * Binds SongReceiver to the MIUI player package without overriding anything.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

class MIUIReceiver : SongReceiver("com.miui.player", "MIUI SongPlayer")
