/*
 * Declares three suspending steps for stored data of type T: a check, a transform, and a clean-up.
 */
package app.datastore

interface DataMigration<T> {

    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()

}
