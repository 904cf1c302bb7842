/*
 * Fills an Android Menu from the entry list given by dataProvider and returns the positioner from
 * positionProvider. populateMenu walks the list once with a shared id counter, and f1.f_2 entries
 * move later f1.d_2 items into the next group. fillMenu passes on populateMenu's result, whereas
 * hasMenuItems ignores it and checks the menu size. dismiss only closes the session.
 */
package app.actions

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * [MenuPresenter] that fills an Android [Menu] with the items supplied by [dataProvider].
 *
 */
class TextActionMenu(
    @JvmField val session: MenuSession,
    @JvmField val dataProvider: DeferredValue,
    @JvmField val positionProvider: DeferredValue,
    @JvmField val anchor: View,
) : MenuPresenter {
    // ---------------------------------------------------------------------------------
    // |                               MenuPresenter Overrides                         |
    // ---------------------------------------------------------------------------------
    override fun getPositioner(): h3.b_2 {
        return positionProvider.invoke() as h3.b_2
    }

    override fun hasMenuItems(menu: Menu): Boolean {
        // populateMenu returns true even for an empty list, so the size is the real answer. After
        // a null list the menu is not cleared, and the size counts earlier items.
        populateMenu(menu)
        return menu.size() > 0
    }

    override fun fillMenu(menu: Menu): Boolean {
        return populateMenu(menu)
    }

    override fun dismiss() {
        session.close()
    }

    // ---------------------------------------------------------------------------------
    // |                                 Menu population                               |
    // ---------------------------------------------------------------------------------
    fun populateMenu(menu: Menu): Boolean {
        val items = dataProvider.invoke() as f1.c_2? ?: return false
        menu.clear()
        // For example, d_2, d_2, f_2, d_2 gives ids 1 and 2 in group 1, then id 3 in group 2.
        // Text-assist items take their order from the same counter.
        var id = 1
        var group = 1
        for (entry in items.a as List<*>) {
            when (entry) {
                is f1.d_2 -> {
                    val textItem = menu.add(group, id, id, entry.b)
                    id++
                    textItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                    textItem.setOnMenuItemClickListener(MenuItemClickHandler(0, entry, this))
                }

                is f1.h_2 -> {
                    // Below API 28 these entries are skipped and use no id.
                    if (Build.VERSION.SDK_INT >= 28) {
                        val ctx = anchor.context
                        val action = entry.b
                        // A negative c adds one item for the whole action, with its label and
                        // icon. Otherwise c indexes action.actions and must be below its size.
                        if (entry.c < 0) {
                            val icon = menu.add(
                                android.R.id.textAssist,
                                android.R.id.textAssist,
                                id++,
                                action.label,
                            )
                            icon.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                            icon.setIcon(action.icon)
                            icon.setOnMenuItemClickListener(MenuItemClickHandler(1, ctx, action))
                        } else {
                            var main = false
                            // c 0 gives the textAssist item, shown if room and always with an
                            // icon. c 2 gives Menu.NONE, overflow only, with an icon only if
                            // shouldShowIcon is true.
                            if (entry.c == 0) main = true
                            val remote = action.actions[entry.c]
                            val item = menu.add(
                                android.R.id.textAssist,
                                if (main) android.R.id.textAssist else Menu.NONE,
                                id++,
                                remote.title,
                            )
                            item.setShowAsAction(
                                if (main) {
                                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                                } else {
                                    MenuItem.SHOW_AS_ACTION_NEVER
                                },
                            )
                            if (main || remote.shouldShowIcon()) {
                                item.setIcon(remote.icon.loadDrawable(ctx))
                            }
                            item.setOnMenuItemClickListener(RemoteActionClickHandler(remote))
                        }
                    }
                }

                is f1.f_2 -> group++
            }
        }
        return true
    }
}
