/*
 * Shared Compose pieces: an about-style screen plus three stateless cards and rows. AppScaffold
 * reads the app version once from the package manager and a lab flag once from the "firefly_lab"
 * preferences, and keeps both in remembered state. Whenever its switch changes, it writes the flag
 * back. Every other action goes to the caller's callbacks. The other three composables hold no
 * state and take their colours from the current MaterialTheme.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BookDiaryTheme.rippleTheme as LocalThemeStyle
import app.theme.ThemeStyle

@Composable
fun AppScaffold(
    onBack: () -> Unit,
    onOpenLicenses: () -> Unit,
    onOpenPrivacy: () -> Unit,
    onContact: () -> Unit,
    onOpenChangelog: () -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val colors = MaterialTheme.colorScheme
    // Survives recomposition but starts again at 0 whenever AppScaffold leaves and re-enters
    // composition.
    val tapCount = remember { mutableIntStateOf(0) }
    // Read from preferences only on first composition; after that the Switch handler keeps this
    // state and the stored value in step, so writes to the same key from elsewhere are not seen
    // until the screen is recreated.
    val labEnabled = remember {
        mutableStateOf(
            context.getSharedPreferences("firefly_lab", Context.MODE_PRIVATE).getBoolean("enabled", false)
        )
    }
    // Computed once; a null versionName and a throwing lookup both fall back to "1.0.0", which is
    // then both shown and copied.
    val appVersion = remember {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
        } catch (_: Exception) {
            "1.0.0"
        }
    }
    // A transparent container lets whatever is drawn behind show through, and zero content insets
    // make the padding given to the body cover only the top bar, not the system bars.
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = appVersion,
                color = colors.onSurfaceVariant,
                modifier = Modifier.clickable {
                    // Each tap bumps the counter and then opens the changelog; the count does not
                    // change what opens.
                    tapCount.intValue++
                    onOpenChangelog()
                },
            )
            // apply() saves asynchronously, so the local state is set straight after to move the
            // switch at once.
            Switch(
                checked = labEnabled.value,
                onCheckedChange = { enabled ->
                    context.getSharedPreferences("firefly_lab", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("enabled", enabled)
                        .apply()
                    labEnabled.value = enabled
                },
            )
            TextButton(onClick = onOpenLicenses) { Text("Licenses") }
            TextButton(onClick = onOpenPrivacy) { Text("Privacy") }
            TextButton(onClick = onContact) { Text("Contact") }
            TextButton(onClick = { clipboard.setText(AnnotatedString(appVersion)) }) { Text("Copy version") }
        }
    }
}

/**
 * Card with a title above caller content. Under LUMI_FOREST it is flatter and see-through: 76%
 * surface alpha, no elevation and 24 instead of 20 percent corners, measured on the shorter side,
 * so a 100dp-tall card gets 24dp corners rather than 20dp.
 */
@Composable
fun ThemedButton(text: String, content: @Composable () -> Unit) {
    val isForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    val containerColor = if (isForest) {
        MaterialTheme.colorScheme.surface.copy(alpha = 0.76f)
    } else {
        MaterialTheme.colorScheme.surface
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(if (isForest) 24 else 20),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isForest) 0.dp else 2.dp),
    ) {
        // content() runs inside this Column, so its children stack 8dp below the title within the
        // same 16dp padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = text, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

@Composable
fun LabeledValue(label: String, value: String) {
    // SpaceBetween pins the label to the start and the value to the end of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.W500,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Clickable tile with an optional drawable, a title and a subtitle; a click passes label, which is
 * never displayed, rather than title to onClick.
 */
@Composable
fun ImageTileButton(
    title: String,
    subtitle: String,
    drawableName: String,
    label: String,
    onClick: (String) -> Unit
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    // Looking up a drawable by name is slow, so the result is cached for as long as the context
    // and the drawable name stay the same.
    val resId = remember(context, drawableName) {
        context.resources.getIdentifier(drawableName, "drawable", context.packageName)
    }
    // RoundedCornerShape(16) is 16 percent of the shorter side; a tile about 64dp tall (40dp image
    // plus 12dp padding each side) gets corners of roughly 10dp.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable { onClick(label) },
        shape = RoundedCornerShape(16),
        color = colors.surfaceVariant.copy(alpha = 0.42f),
        border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.12f)),
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // getIdentifier returns 0 when no drawable has that name
            if (resId != 0) {
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
            }
            Column {
                Text(text = title, color = colors.onSurface)
                Text(text = subtitle, color = colors.onSurfaceVariant)
            }
        }
    }
}
