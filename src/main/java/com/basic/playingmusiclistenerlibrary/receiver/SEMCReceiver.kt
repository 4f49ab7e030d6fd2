package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

/**
 * No overrides; all parsing is inherited from SongReceiver.
 */
class SEMCReceiver : SongReceiver("com.sonyericsson.music", "SonyEricsson SongPlayer")
