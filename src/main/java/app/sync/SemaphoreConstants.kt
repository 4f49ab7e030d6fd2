/*
 * Semaphore tuning values and slot-state markers; both numbers are read once from system
 * properties at load, defaulting to 100 spin cycles and 16 slots per segment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.systemProp

internal val maxSpinCycles = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

internal val permitMarker = Symbol("PERMIT")
internal val takenMarker = Symbol("TAKEN")
internal val brokenMarker = Symbol("BROKEN")
internal val cancelledMarker = Symbol("CANCELLED")

internal val segmentSize = systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
