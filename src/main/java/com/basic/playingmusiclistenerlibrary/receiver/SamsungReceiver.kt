package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

/**
 * No overrides; all parsing is inherited from SongReceiver.
 */
class SamsungReceiver : SongReceiver("com.samsung.music", "Samsung SongPlayer")
