package app.actions

import android.view.Menu
import h3.b_2
import k.n1_2

/**
 * Abstraction for popup menu presentation.
 */
@n1_2
interface MenuPresenter {
    /** Dismiss menu UI. */
    fun dismiss()

    /** Clear provided [menu] and populate it with current menu items. Returns false if no menu data is available. */
    fun fillMenu(menu: Menu): Boolean

    /** Returns the [b_2] used to position the menu. */
    fun getPositioner(): b_2

    /** Populates [menu] and returns true when it has any items, false otherwise. */
    fun hasMenuItems(menu: Menu): Boolean
}
