/*
 * Pairs a donor's name with an optional amountUah value, which may be null.
 */
package app.firefly.ui

data class Donor(val name: String, val amountUah: Int?)
