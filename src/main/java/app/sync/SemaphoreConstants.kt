package app.sync

import lc.c
import yc.z

internal val maxSpinCycles = c.b2("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null)

internal val permitMarker = z("PERMIT")
internal val takenMarker = z("TAKEN")
internal val brokenMarker = z("BROKEN")
internal val cancelledMarker = z("CANCELLED")

internal val segmentSize = c.b2("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null)
