/*
 * Exposes data of type T as a Flow and updates it through a suspending transform that returns a T.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {

    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T

}
