/*
 * Carries the texts and the drawable resource id for one onboarding page.
 */
package app.firefly.ui

import androidx.annotation.DrawableRes

data class OnboardingPage(
    val title: String,
    val description: String,
    val eyebrow: String,
    @DrawableRes val illustrationRes: Int,
)
