/*
 * Three parameterless hooks report success, cancellation or error.
 */
package app.tasks

interface ResultCallback<RESULT> {

    fun onSuccess()

    fun onCancel()

    fun onError()
}
