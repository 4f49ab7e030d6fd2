/*
 * Binds SongReceiver to the PlayerPro trial package without overriding anything.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

class PlayerProReceiver : SongReceiver("com.tbig.playerprotrial", "PlayerPro")
