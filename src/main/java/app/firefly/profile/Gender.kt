package app.firefly.profile

import java.util.Locale

/** The reader's grammatical gender, which picks the wording of gendered texts. */
enum class Gender {
    MALE,
    FEMALE,
    NEUTRAL,
}

/**
 * Reads the profile's stored key ("male", "female", "other"; the profile form offers these). As
 * there, anything other than "female" or "other", an unset key included, reads as male.
 */
fun parseGender(key: String?): Gender = when (key?.trim()?.lowercase(Locale.ROOT)) {
    "female" -> Gender.FEMALE
    "other" -> Gender.NEUTRAL
    else -> Gender.MALE
}
