/*
 * An SqlProgram whose lateinit arguments list must be assigned before it is read.
 */
package tasks

import java.util.ArrayList

import database.SqlProgram

class ArrayHolder : SqlProgram {
    lateinit var arguments: ArrayList<*>
}
