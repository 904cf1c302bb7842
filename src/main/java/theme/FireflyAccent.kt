package theme

import androidx.compose.ui.graphics.Color

/** The brand accent of the Pro screens: the firefly gold of the classic palette. */
val FireflyAccent = Color(0xFFFFD600)
