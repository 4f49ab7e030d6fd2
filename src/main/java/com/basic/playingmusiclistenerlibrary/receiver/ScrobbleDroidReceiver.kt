package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

/**
 * No overrides; all parsing is inherited from SongReceiver.
 */
class ScrobbleDroidReceiver : SongReceiver("net.sampledev.android.scrobbler", "ScrobbleDroid SongPlayer")
