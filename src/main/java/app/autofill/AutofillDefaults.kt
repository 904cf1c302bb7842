/*
 * Declares an empty interface whose only member is an empty companion object.
 */
package app.autofill

interface AutofillDefaults {
    companion object
}
