/*
 * Declares one suspending and one plain method, each taking a nullable value.
 */
package bd

interface a_2 {
    suspend fun a(value: Any?)

    fun b(value: Any?)
}
