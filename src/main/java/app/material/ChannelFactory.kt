package app.material

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters of the settings' language row. */
object ChannelFactory {
    fun languageIcon(): ImageVector = Icons.Filled.Language
}
