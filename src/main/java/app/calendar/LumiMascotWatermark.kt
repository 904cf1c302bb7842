/*
 * Draws a faint reading-mascot image that slowly pulses in size and opacity, but only while the
 * current theme style is Lumi Forest. A single infinite transition drives two float animations
 * with different periods. Both values are read on every frame into the image's scale and alpha
 * modifiers, so the caller's modifier only places the image.
 */
package app.calendar

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R

/**
 * Lumi reading, faint behind the screens of the Lumi Forest theme: it breathes in size and
 * opacity. Kotlin twin of lumiMascotWatermark in FireflyBackgroundKt.kt; other themes draw nothing.
 */
@Composable
fun lumiMascotWatermark(modifier: Modifier) {
    // The return comes before any animation is remembered, so other themes create no transition at
    // all.
    if (BookDiaryTheme.rippleTheme.current != ThemeStyle.LUMI_FOREST) return
    // Dark backgrounds get a fainter watermark.
    val darkSurface = MaterialTheme.colorScheme.background.luminance() < 0.45f
    val transition = rememberInfiniteTransition("lumi-mascot-watermark")
    // Opacity moves between the two bounds over 5.2 s and back again (Reverse), so one full pulse
    // takes 10.4 s. Dark backgrounds use the lower pair of bounds.
    val alpha = transition.animateFloat(
        if (darkSurface) 0.0357f else 0.055f,
        if (darkSurface) 0.069299996f else 0.09f,
        infiniteRepeatable(tween(5200), RepeatMode.Reverse),
        "lumi-mascot-alpha",
    )
    // Scale has its own 7.2 s period, so size and opacity drift in and out of phase. It stays
    // within 1.5% of full size.
    val scale = transition.animateFloat(
        0.985f, 1.015f,
        infiniteRepeatable(tween(7200), RepeatMode.Reverse),
        "lumi-mascot-scale",
    )
    Image(
        painterResource(R.drawable.lumi_reader_watermark),
        null,
        modifier.size(238.dp).scale(scale.value).alpha(alpha.value),
        contentScale = ContentScale.Fit,
    )
}
