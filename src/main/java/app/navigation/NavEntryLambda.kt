package app.navigation

import app.capture.SavedState
import app.compose.Composer
import kotlin.jvm.internal.Lambda

/** Lambda that takes a saved entry, its composer and an int flag, and does nothing. */
class NavEntryLambda(arity: Int) :
    Lambda<Unit>(arity),
    kotlin.jvm.functions.Function3<SavedState?, Composer?, Int, Unit>
{
    /**
     * All arguments are ignored. INSTANCE is the shared instance, with arity 3.
     */
    override fun invoke(entry: SavedState?, composer: Composer?, changed: Int) { }

    companion object {
        @JvmField
        val INSTANCE = NavEntryLambda(3)
    }
}
