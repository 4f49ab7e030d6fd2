package adcore

import ads.core.AdSlotBase

/** A place an ad loads into, as the banner screens name it. */
typealias AdSlot = AdSlotBase

/** An active ad place, as the banner manager keeps it. */
typealias AdEntry = AdSlotBase
