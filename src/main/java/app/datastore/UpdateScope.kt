/*
 * Declares a suspending update that applies a transform to data of type T and returns a T.
 */
package app.datastore

interface UpdateScope<T> {

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
