/*
 * Runs one of several suspend actions on a BookViewModel, chosen by caseIndex and all given the
 * same string argument. Cases 0, 1 and 5 query the reader server repository and return its result,
 * cases 6 and 7 return what loadForMode gives, and the rest run side effects and return Unit.
 */
package app.firefly.ui

import app.navigation2.BookViewModel

class LaunchBlock(
    private val caseIndex: Int,
    private val owner: BookViewModel,
    private val argument: String,
) {
    suspend operator fun invoke(): Any? {
        // Any index outside 0 to 7, negatives included, falls to the PIN-hashing else branch.
        return when (caseIndex) {
            0 -> owner.readerServerRepository.getBooksByAuthor(authorName = argument, limit = 20)
            1 -> owner.readerServerRepository.getBooksBySeries(seriesName = argument, limit = 20)
            2 -> {
                BookViewModel.processArgument(owner, argument)
                Unit
            }
            3 -> {
                owner.userPreferences.saveUserAvatarPreset(presetKey = argument)
                Unit
            }
            4 -> {
                owner.userPreferences.saveUserAvatarUri(uri = argument)
                Unit
            }
            5 -> owner.readerServerRepository.getBookOrNull(bookId = argument)
            // Case 6 passes mode 8 and case 7 passes mode 6, so the case index and mode number
            // differ.
            6 -> BookViewModel.loadForMode(8, owner, argument)
            7 -> BookViewModel.loadForMode(6, owner, argument)
            else -> {
                // The PIN is stored as a hex-encoded SHA-256 hash
                owner.userPreferences.setPin(
                    pinOrNull = java.security.MessageDigest.getInstance("SHA-256")
                        .digest(argument.toByteArray())
                        .joinToString(separator = "") { b -> "%02x".format(b) }
                )
                Unit
            }
        }
    }
}
