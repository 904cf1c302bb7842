/*
 * Pairs a group index with an optional offset inside that group.
 */
package app.support

data class ObjectLocation(val group: Int, val dataOffset: Int?)
