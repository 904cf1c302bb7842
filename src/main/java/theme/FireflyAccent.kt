package theme

import androidx.compose.ui.graphics.Color

/** The brand accent of the Pro screens: the firefly gold of the classic palette. */
val FireflyAccent = Color(0xFFFFD600)

/** The accent that home, library and session cards tint with: the same firefly gold. */
val AccentColor = FireflyAccent
