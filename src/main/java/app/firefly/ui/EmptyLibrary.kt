/*
 * Shows a centered placeholder of a large tinted icon above a message, and fades and scales both
 * in once when first composed. A local visible flag starts false and is flipped by a one-shot
 * effect after the first frame. Three animated floats follow that flag and drive the icon's scale
 * and alpha and the text's alpha.
 */
package app.firefly.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import theme.AccentColor

@Composable
fun EmptyLibrary(
    modifier: Modifier,
    text: String?
) {
    // A null text falls back to the default empty-library string resource; any non-null value is
    // shown as given.
    val text = text ?: stringResource(R.string.home_empty_library)
    
    // Held only with remember, so leaving and re-entering composition resets it and replays the
    // entrance.
    var visible by remember { mutableStateOf(false) }
    
    // Launch animation on first composition
    LaunchedEffect(Unit) {
        // Flipping the flag after the first frame is what makes the animations run: that frame
        // draws the start values (scale 0.6, alpha 0), then each float animates toward 1.
        visible = true
    }
    
    // Smooth fade-in and scale animation
    val iconScale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.6f,
        animationSpec = tween(durationMillis = 500, delayMillis = 0, easing = k0.y_2.a),
        label = "iconScale"
    )
    
    val iconAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 400, delayMillis = 0),
        label = "iconAlpha"
    )
    
    // The 200 ms delay staggers the text behind the icon: the icon is opaque at 400 ms and full
    // size at 500 ms, while the text finishes fading in at 600 ms.
    val textAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 400, delayMillis = 200),
        label = "textAlpha"
    )
    
    androidx.compose.foundation.layout.Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Large icon with animation
        Icon(
            imageVector = ad.q0_2.q(),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .scale(iconScale)
                .alpha(iconAlpha),
            tint = AccentColor.copy(alpha = 0.5f)
        )

        Spacer(Modifier.height(16.dp))
        
        // Text with animation
        Text(
            text = text,
            modifier = Modifier
                .alpha(textAlpha),
            color = Color.Gray,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
