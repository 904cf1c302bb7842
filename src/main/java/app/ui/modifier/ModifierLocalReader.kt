/*
 * Declares lookup of a modifier-local value by key, which ModifierLocalNode implements.
 */
package app.ui.modifier

interface ModifierLocalReader {

    fun findModifierLocal(key: ModifierLocal<*>): Any?

}
