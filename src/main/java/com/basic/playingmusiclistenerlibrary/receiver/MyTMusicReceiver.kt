/*
 * Binds SongReceiver to the MyTouch player package without overriding anything.
 */
package com.basic.playingmusiclistenerlibrary.receiver

import musicreceiver.SongReceiver

class MyTMusicReceiver : SongReceiver("com.real.IMP","MyTouch SongPlayer")
