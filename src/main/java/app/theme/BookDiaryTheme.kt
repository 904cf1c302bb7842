/*
 * Builds eight Material 3 colour schemes, one light and one dark for each of the four styles, from
 * positional colour lists and a few shared palette colours. A caller passes a light flag and a
 * ThemeStyle, and colorsFor turns that pair into one prebuilt scheme. themeContent or themeSurface
 * then gives that scheme and the shared typography to MaterialTheme, and provides the style
 * through a composition local. Only themeContent touches the window, where it sets the system bar
 * icons after each composition.
 */
package app.theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

/** BookDiaryTheme picks a colour scheme by style. Kotlin twin of ThemeStyle.java. */
enum class ThemeStyle {
    /**
     * CLASSIC is also what rippleTheme yields to any composable that reads it outside a provider.
     */
    CLASSIC,
    FIREFLY,
    AURORA,
    LUMI_FOREST,
}

/** Shared colours that BookDiaryTheme reads when it builds its schemes. Twin of ColorPalette.java. */
object ColorPalette {
    /**
     * BookDiaryTheme aliases this as dark0, where it is the classic dark background and the
     * primary and most text roles of classic light.
     */
    val colorSurfaceDark = Color(4278522672L)
    val secondaryTint = Color(4283417591L)
    /**
     * Gold is the classic dark primary and the classic light secondary, and amber is the tertiary
     * of both classic schemes.
     */
    val gold = Color(4294956800L)
    val amber = Color(4294942720L)
    /**
     * Coral lands at position 12 of the classic light list, so it is that scheme's background.
     */
    val coral = Color(4294309882L)
}

/** The one typography every theme passes to MaterialTheme. Twin of TextStyles.java. */
object TextStyles {
    /**
     * Only bodyLarge is set, so every other text style keeps the Material 3 default from the
     * Typography constructor.
     */
    val bodyTextStyle = Typography(
        bodyLarge = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp,
        ),
    )
}

/**
 * Maps a light flag and a ThemeStyle to one of eight colour schemes, and provides the style through
 * [rippleTheme] to the content. Kotlin twin of BookDiaryTheme.java and ThemeContentLambda.java.
 */
object BookDiaryTheme {
    /**
     * This and dark0 must stay above the scheme lists, because object properties initialise top to
     * bottom and the lists read both while they are built.
     */
    private val white = Color.White

    /** Twenty colours each: primary, secondary and tertiary groups, background, surface, variant, outlines. */
    private fun light(c: List<Color>) = lightColorScheme(
        primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
        secondary = c[4], onSecondary = c[5], secondaryContainer = c[6], onSecondaryContainer = c[7],
        tertiary = c[8], onTertiary = c[9], tertiaryContainer = c[10], onTertiaryContainer = c[11],
        background = c[12], onBackground = c[13], surface = c[14], onSurface = c[15],
        surfaceVariant = c[16], onSurfaceVariant = c[17], outline = c[18], outlineVariant = c[19],
    )

    /**
     * Uses the same slot order as light. Both read indexes 0 to 19 only, so a list shorter than
     * twenty throws IndexOutOfBoundsException and extra entries are ignored. Moving one entry
     * shifts every later role.
     */
    private fun dark(c: List<Color>) = darkColorScheme(
        primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
        secondary = c[4], onSecondary = c[5], secondaryContainer = c[6], onSecondaryContainer = c[7],
        tertiary = c[8], onTertiary = c[9], tertiaryContainer = c[10], onTertiaryContainer = c[11],
        background = c[12], onBackground = c[13], surface = c[14], onSurface = c[15],
        surfaceVariant = c[16], onSurfaceVariant = c[17], outline = c[18], outlineVariant = c[19],
    )

    private val dark0 = ColorPalette.colorSurfaceDark

    /**
     * Traced by position: gold is primary, dark0 is background, white is onBackground and
     * onSurface, and white at 0.86, 0.22 and 0.14 alpha fills onSurfaceVariant, outline and
     * outlineVariant. Slots 6 and 16 hold one colour, so secondaryContainer equals surfaceVariant.
     */
    val classicDarkColors: ColorScheme = dark(listOf(
        ColorPalette.gold, dark0, dark0, white, ColorPalette.secondaryTint, dark0, Color(4279513694L), white,
        ColorPalette.amber, dark0, Color(4283642880L), Color(4294959800L), dark0, white, Color(4279182663L), white,
        Color(4279513694L), white.copy(alpha = 0.86f), white.copy(alpha = 0.22f), white.copy(alpha = 0.14f),
    ))
    /**
     * Here dark0 is primary and most on-colours, and white is onPrimary and surface. The last
     * three slots repeat the dark pattern with dark0 at 0.8, 0.22 and 0.14 alpha.
     */
    val classicLightColors: ColorScheme = light(listOf(
        dark0, white, dark0, white, ColorPalette.gold, dark0, Color(4294963384L), dark0,
        ColorPalette.amber, dark0, Color(4294960319L), dark0, ColorPalette.coral, dark0, white, dark0,
        Color(4293981439L), dark0.copy(alpha = 0.8f), dark0.copy(alpha = 0.22f), dark0.copy(alpha = 0.14f),
    ))
    /**
     * The firefly, aurora and lumi lists use literal colours only. In all six of them, slots 13
     * and 15 hold the same value, so onBackground equals onSurface.
     */
    val fireflyDarkColors: ColorScheme = dark(listOf(
        Color(4294957163L), Color(4280488960L), Color(4281015815L), Color(4294961582L), Color(4294945101L),
        Color(4280947968L), Color(4283116800L), Color(4294957487L), Color(4286441415L), Color(4278658847L),
        Color(4279450419L), Color(4289198049L), Color(4279373595L), Color(4294505708L), Color(4279965478L),
        Color(4294505708L), Color(4280951352L), Color(4293319887L), Color(1728043115), Color(872409008),
    ))
    /**
     * In each literal light list, onPrimary, onSecondary and onTertiary are white.
     */
    val fireflyLightColors: ColorScheme = light(listOf(
        Color(4284365312L), white, Color(4294102905L), Color(4282065920L), Color(4287318528L), white,
        Color(4294959535L), Color(4282852096L), Color(4278217052L), white, Color(4290179810L), Color(4278204208L),
        Color(4294966261L), Color(4280424978L), Color(4294965487L), Color(4280424978L), Color(4294962123L),
        Color(4284237362L), Color(1717451264), Color(861813248),
    ))
    val auroraDarkColors: ColorScheme = dark(listOf(
        Color(4287550207L), Color(4278461755L), Color(4279117632L), Color(4292341759L), Color(4291209471L),
        Color(4280554050L), Color(4281344074L), Color(4293385215L), Color(4285854434L), Color(4278463528L),
        Color(4279515962L), Color(4290314231L), Color(4278653215L), Color(4294113279L), Color(4279113512L),
        Color(4294113279L), Color(4279771960L), Color(4292140528L), Color(1720636159), Color(868657407),
    ))
    val auroraLightColors: ColorScheme = light(listOf(
        Color(4278995566L), white, Color(4292669183L), Color(4278859088L), Color(4284170147L), white,
        Color(4293451519L), Color(4281474659L), Color(4278217571L), white, Color(4289917418L), Color(4278204210L),
        Color(4294441727L), Color(4279509043L), Color(4294704383L), Color(4279509043L), Color(4293587455L),
        Color(4282996587L), Color(1712081518), Color(861618083),
    ))
    val lumiDarkColors: ColorScheme = dark(listOf(
        Color(4294957146L), Color(4279902730L), Color(4280694303L), Color(4294963640L), Color(4286830256L),
        Color(4278723868L), Color(4279712305L), Color(4291360226L), Color(4285974760L), Color(4278593074L),
        Color(4279514949L), Color(4291424511L), Color(4278588706L), Color(4294242534L), Color(4279050800L),
        Color(4294242534L), Color(4279710012L), Color(4292075224L), Color(1719916208), Color(872405082),
    ))
    val lumiLightColors: ColorScheme = light(listOf(
        Color(4281229386L), white, Color(4291421908L), Color(4279317542L), Color(4287982080L), white,
        Color(4294435492L), Color(4282067456L), Color(4280511353L), white, Color(4291422702L), Color(4278925633L),
        Color(4293850348L), Color(4279640861L), Color(4294507251L), Color(4279640861L), Color(4292602334L),
        Color(4282143046L), Color(2286184277L), Color(1721068032),
    ))

    /** The style in use; screens compare it with LUMI_FOREST. */
    val rippleTheme = staticCompositionLocalOf { ThemeStyle.CLASSIC }

    /**
     * A pure lookup of prebuilt schemes, so nothing is allocated per call. The when is exhaustive
     * over ThemeStyle, so a new constant will not compile until it has a branch here. For example,
     * light false with AURORA returns auroraDarkColors.
     */
    fun colorsFor(light: Boolean, themeStyle: ThemeStyle): ColorScheme = when (themeStyle) {
        ThemeStyle.CLASSIC -> if (light) classicLightColors else classicDarkColors
        ThemeStyle.FIREFLY -> if (light) fireflyLightColors else fireflyDarkColors
        ThemeStyle.AURORA -> if (light) auroraLightColors else auroraDarkColors
        ThemeStyle.LUMI_FOREST -> if (light) lumiLightColors else lumiDarkColors
    }

    /** The app theme; outside edit mode it also sets the system bar icons for the light flag. */
    @Composable
    fun themeContent(light: Boolean, themeStyle: ThemeStyle, content: @Composable () -> Unit) {
        val colorScheme = colorsFor(light, themeStyle)
        val view = LocalView.current
        // isInEditMode is true in layout tool previews, and the window block is skipped there.
        if (!view.isInEditMode) {
            // SideEffect runs after every successful composition of this call, so the icons follow
            // the light flag on each recomposition, not just the first one.
            SideEffect {
                val window = (view.context as Activity).window
                val controller = WindowCompat.getInsetsController(window, window.decorView)
                // true asks for dark icons suited to light bars, and false for light icons. The
                // status bar and the navigation bar always follow the same flag.
                controller.isAppearanceLightStatusBars = light
                controller.isAppearanceLightNavigationBars = light
            }
        }
        // rippleTheme is static, so changing the style recomposes the whole provided subtree, not
        // just the composables that read it.
        CompositionLocalProvider(rippleTheme provides themeStyle) {
            MaterialTheme(colorScheme = colorScheme, typography = TextStyles.bodyTextStyle, content = content)
        }
    }

    /** Same scheme selection as themeContent, without the system bar side effect. */
    @Composable
    fun themeSurface(light: Boolean, themeStyle: ThemeStyle, content: @Composable () -> Unit) {
        // Never reads the view or the window, yet for the same arguments it gives the same
        // colours, typography and provided style as themeContent.
        CompositionLocalProvider(rippleTheme provides themeStyle) {
            MaterialTheme(colorScheme = colorsFor(light, themeStyle), typography = TextStyles.bodyTextStyle, content = content)
        }
    }
}
