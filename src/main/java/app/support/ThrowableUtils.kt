/*
 * Throwable extensions that render the full stack trace as a string, and that hand a suppressed
 * exception to ExceptionReporter unless it is the same throwable.
 */
package app.support

import java.io.PrintWriter
import java.io.StringWriter
import app.platform.ExceptionReporter

val Throwable.stackTraceString: String
    get() {
        val string = StringWriter()
        val print = PrintWriter(string)
        printStackTrace(print)
        print.flush()
        return string.toString()
    }

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        ExceptionReporter.report(this, exception)
    }
}
