/*
 * Exposes one static field: a z built from the string NO_OWNER.
 */
@file:JvmName("f_2")

package bd

import yc.z

@JvmField
val a = z("NO_OWNER")
