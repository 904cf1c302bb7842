/*
 * Compose UI for the screen shown after a book is finished. BookFinishedCelebration keeps per-book
 * dialog flags, a rating and a note, picks a keyword-based accent, and shows either the rewards
 * dialog or the rating, note and main dialogs built from the smaller cards below. Every function
 * follows one pattern: it opens a group with a fixed key and packs two bits per parameter into a
 * mask from the composer's checks. It skips its body when the mask shows nothing to redraw, and
 * finally hands an object holding its arguments to the scope from composer.W(). Values kept
 * between passes are read back from the composer and rebuilt when their key checks fire or when
 * they equal the n2.u_2.a marker, then stored with composer.G. Each layout node opened here is
 * closed with composer.U(true) and each N group with composer.U(false), in strict nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cards

import app.belvadex.q0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ComposeHelpers
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.data.cards.RewardGrantPayload
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda5
import com.zalnelor.fireflybookdiary.ui.calendar.PayloadListRestartLambda
import app.firefly.ui.ActionFunction
import app.firefly.ui.BackupDiagnostics
import app.firefly.ui.ComposeScreenLambda
import app.firefly.ui.ContentLambda2
import app.firefly.ui.CoverUtils
import app.firefly.ui.ListContentLambda
import app.firefly.ui.ListMapContentLambda
import app.firefly.ui.RewardCardLambda
import app.firefly.ui.RouteContent
import app.firefly.ui.SectionContent2
import app.firefly.ui.ShelfListLambda
import app.awards.ui.PauseDownloadTaskServiceImp3
import i3.o0_2
import java.util.Locale
import app.animation.y0_2
import kotlin.collections.e0_2
import app.compose.g2_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.r5_2
import app.material.t1_2
import app.material.u1_2

/**
 * Packed colour values for reward badges. RewardRow picks one by lowercased reward kind, and the
 * magic and default celebration accents reuse DustColor's raw value.
 */
@JvmField
val XpColor: Long = o0_2.d(4282557941L)

@JvmField
val DustColor: Long = o0_2.d(4294956367L)

@JvmField
val PackColor: Long = o0_2.d(4289415100L)

@JvmField
val TokenColor: Long = o0_2.d(4284922730L)

/**
 * Draws the accent's icon and label string in a row with 8 spacing. The body runs only when
 * composer.E returns true. Its second argument is false exactly when (dirty and 3) == 2, for
 * example when changed is 0 and the accent check returns false, giving dirty 2.
 */
fun AccentChip(accent: CelebrationAccent, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(2055966525)
    val dirty = (if (composer.M(accent)) 4 else 2) or changed
    if (composer.E(dirty and 1, (dirty and 3) != 2)) {
        val spacing = 8f
        val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
        val pillShape = b1.e_2.b(999)
        val modifier = b3.r_2.a
        val clipped = android.support.v4.media.session.h_2.n(modifier, pillShape)
        val white = i3.q_2.e
        val chipModifier = androidx.compose.foundation.layout.k_2.x(
            androidx.compose.foundation.a_2.b(clipped, i3.q_2.c(0.12f, white), o0_2.a), 14f, spacing
        )
        // The policy, local map and materialized modifier are taken before the node is opened.
        // They are then applied in a fixed order: measure policy, locals, key hash, modifier.
        val rowPolicy = m2_2.a(arrangement, b3.c_2.k, composer, 54)
        val compositeKeyHash = composer.H()
        val localMap = composer.Q()
        val materialized = kotlin.text.p_2.C(chipModifier, composer)
        val constructor = b4.l_2.b
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(rowPolicy, b4.l_2.f, composer)
        n2.b_2.q(localMap, b4.l_2.e, composer)
        val setHash = b4.l_2.g
        // The hash update runs only when composer.S is set or the value read back differs from the
        // hash taken before the node was opened.
        if (composer.S || composer.h() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        n2.b_2.q(materialized, b4.l_2.d, composer)
        val icon = accent.icon
        val color = accent.color
        // The icon is drawn at size 18 in the accent's own colour, and the label text is resolved
        // from accent.labelRes.
        r5_2.b(icon, null, s2_2.o(modifier, 18f), color, composer, 432, 0)
        mc_2.b(
            a.a_2.A(accent.labelRes, composer), null, i3.q_2.c(0.96f, white), 0L, null, null, 0L, null, 0L, 0,
            false, 0, 0, (composer.x(gd.a) as fd_2).k, composer, 384, 0, 131066
        )
        composer.U(true)
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        // Selector 1 on AccentRestartLambda belongs to this chip. FloatingAccentIcons hands the
        // same class selector 0.
        scope.d = AccentRestartLambda(accent, changed, 1)
    }
}

/**
 * Card with the cover, title and author. With changed 0 and all four checks false, dirty is
 * 2|16|128|1024 = 1170, and 1170 and 0x493 is still 1170, so the body is skipped.
 */
fun BookHeaderCard(
    title: String,
    author: String,
    coverUrl: String?,
    localCoverPath: String?,
    parentComposer: n2.v_2,
    changed: Int
) {
    val composer = parentComposer.s(1112356218)
    val dirty = (if (composer.M(title)) 4 else 2) or changed or (if (composer.M(author)) 32 else 16) or
        (if (composer.M(coverUrl)) 256 else 128) or (if (composer.M(localCoverPath)) 2048 else 1024)
    if (composer.E(dirty and 1, (dirty and 0x493) != 1170)) {
        // Shifting right by 6 and masking with 0x7e moves the coverUrl field (0x380) into 0xe and
        // the localCoverPath field (0x1c00) into 0x70. That places their change bits in
        // rememberCoverModel's first two slots.
        val coverModel = CoverUtils.rememberCoverModel((dirty shr 6) and 0x7e, 0, coverUrl, localCoverPath, composer)
        // A full-width card whose content is CalendarContentLambda5, fed the remembered cover
        // model, title and author.
        h8_2.c(
            s2_2.e(b3.r_2.a, 1.0f), b1.e_2.b(28), h8_2.y((composer.x(u1_2.a) as t1_2).p, 0L, composer, 0, 14),
            h8_2.z(62, 4), null,
            w2.p_2.d(-1941104020, CalendarContentLambda5(coverModel, title, author, 26), composer), composer,
            196614, 16
        )
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        // Selector 2 on SectionContent2 carries all four strings plus the caller's changed bits.
        scope.d = SectionContent2(title, author, coverUrl, localCoverPath, changed, 2)
    }
}

/**
 * Parameters fill two-bit fields from 0x6 (payload) up to 0x6000000 (onDismiss). A field is
 * computed here only when the caller's changed bits leave it at zero; otherwise the caller's bits
 * are used as given.
 */
fun BookFinishedCelebration(
    payload: BookFinishRewardPayload,
    title: String,
    author: String,
    rewards: List<*>,
    initialRating: Int,
    initialNote: String?,
    onRatingConfirm: kh.l_2<Int, kotlin.Unit>,
    onNoteConfirm: kh.l_2<String, kotlin.Unit>,
    onDismiss: kh.a_2<kotlin.Unit>,
    parentComposer: n2.v_2,
    changed: Int
) {
    val composer = parentComposer.s(101098396)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.M(payload) else composer.m(payload)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.M(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.M(author)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.m(rewards)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.j(initialRating)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.M(initialNote)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.m(onRatingConfirm)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.m(onNoteConfirm)) 8388608 else 4194304)
    }
    val dirtyAll = if ((0x6000000 and changed) == 0) {
        dirty or (if (composer.m(onDismiss)) 67108864 else 33554432)
    } else {
        dirty
    }
    // 38347922 is 0x2492492, the mask value when all nine fields hold their low "no change" value
    // and bit 0 is clear. Only in that case is the whole body skipped.
    if (composer.E(dirtyAll and 1, (dirtyAll and 0x2492493) != 38347922)) {
        // Every dialog state is reset when another finished book (id + finish time) is shown
        val bookId = payload.bookId
        val finishedAt = payload.finishedAt
        val rewardsInvalid = composer.j(bookId) or composer.k(finishedAt)
        var showRewardsValue = composer.h()
        val empty = n2.u_2.a
        if (rewardsInvalid || showRewardsValue == empty) {
            // All three flags start false for a new book, so the main celebration dialog is what
            // appears first.
            showRewardsValue = n2.b_2.m(false)
            composer.G(showRewardsValue)
        }
        val showRewards = showRewardsValue as g2_2<Boolean>
        val bookId1 = payload.bookId
        val finishedAt1 = payload.finishedAt
        val ratingDialogInvalid = composer.j(bookId1) or composer.k(finishedAt1)
        var showRatingValue = composer.h()
        if (ratingDialogInvalid || showRatingValue == empty) {
            showRatingValue = n2.b_2.m(false)
            composer.G(showRatingValue)
        }
        val showRating = showRatingValue as g2_2<Boolean>
        val bookId2 = payload.bookId
        val finishedAt2 = payload.finishedAt
        val bookIdChanged = composer.j(bookId2)
        val noteDialogInvalid = composer.k(finishedAt2) or bookIdChanged
        var showNoteValue = composer.h()
        if (noteDialogInvalid || showNoteValue == empty) {
            showNoteValue = n2.b_2.m(false)
            composer.G(showNoteValue)
        }
        val showNote = showNoteValue as g2_2<Boolean>
        val bookId3 = payload.bookId
        val finishedAt3 = payload.finishedAt
        val ratingInvalid = composer.j(bookId3) or composer.k(finishedAt3)
        var ratingValue = composer.h()
        if (ratingInvalid || ratingValue == empty) {
            // The rating is seeded from initialRating, passed with 0 and 10, only when bookId or
            // finishedAt changes. A new initialRating for the same book does not reach
            // ratingState.
            ratingValue = n2.b_2.m(androidx.work.impl.r_2.i(initialRating, 0, 10))
            composer.G(ratingValue)
        }
        val ratingState = ratingValue as g2_2<Int>
        val bookId4 = payload.bookId
        val finishedAt4 = payload.finishedAt
        val noteInvalid = composer.j(bookId4) or composer.k(finishedAt4)
        var noteValue = composer.h()
        if (noteInvalid || noteValue == empty) {
            // Like the rating, the note is seeded from initialNote (possibly null) once per bookId
            // and finishedAt pair. Later changes to initialNote for the same book are ignored.
            noteValue = n2.b_2.m(initialNote)
            composer.G(noteValue)
        }
        val noteState = noteValue as g2_2<String?>
        val bookTitle = payload.title
        val bookAuthor = payload.author
        // The accent is keyed on payload.title and payload.author, not on the title and author
        // parameters that are actually displayed. The two pairs can therefore differ.
        val accentInvalid = composer.M(bookTitle) or composer.M(bookAuthor)
        var accentValue = composer.h()
        if (accentInvalid || accentValue == empty) {
            // The accent is picked from keywords in the title and author
            val combined = androidx.camera.camera2.internal.i_2.i(payload.title, " ", payload.author)
            val locale = Locale.getDefault()
            // Lowercasing uses the device's default locale here, while RewardRow uses Locale.ROOT
            // for kinds.
            val searchText = combined.lowercase(locale)
            val romanticKeywords = android.support.v4.media.session.h_2.J(
                arrayOf(
                    "\u043a\u043e\u0445", "love",
                    "\u0440\u043e\u043c\u0430\u043d", "\u0441\u0435\u0440\u0446\u0435", "heart"
                )
            )
            // The romantic list is checked first, so a book hitting both keyword lists gets the
            // romantic accent.
            accentValue = if (romanticKeywords.any { kotlin.text.o_2.W(searchText, it as String, false) }) {
                CelebrationAccent(R.string.book_finished_accent_romantic, mh.a_2.E(), o0_2.d(4294930350L))
            } else {
                val magicKeywords = android.support.v4.media.session.h_2.J(
                    arrayOf(
                        "\u0434\u0440\u0430\u043a\u043e\u043d",
                        "\u043c\u0430\u0433\u0456", "\u043a\u0456\u043b\u044c\u0446", "ring", "wizard", "dragon",
                        "fantasy", "\u0444\u0435\u043d\u0442\u0435\u0437"
                    )
                )
                if (magicKeywords.any { kotlin.text.o_2.W(searchText, it as String, false) }) {
                    // The magic and default accents differ only in label and icon. Both use the
                    // same packed colour value as DustColor.
                    CelebrationAccent(R.string.book_finished_accent_magic, z.d_2.y(), o0_2.d(4294956367L))
                } else {
                    CelebrationAccent(
                        R.string.book_finished_accent_default, androidx.work.impl.r_2.A(), o0_2.d(4294956367L)
                    )
                }
            }
            composer.G(accentValue)
        }
        val accent = accentValue as CelebrationAccent
        // The cover model comes from the payload's URLs, not from any parameter, and is passed a
        // change mask of 0.
        val coverModel = CoverUtils.rememberCoverModel(0, 0, payload.coverUrl, payload.localCoverPath, composer)
        // While showRewards is true the function returns right after RewardsDialog. The rating,
        // note and main dialogs are then not emitted at all.
        if (showRewards.value) {
            composer.N(1051333027)
            val stateChanged = composer.M(showRewards)
            var onCloseRewards = composer.h()
            if (stateChanged || onCloseRewards == empty) {
                // The close lambda is stored and rebuilt only when the check on the showRewards
                // state object fires. It is passed to RewardsDialog as onClose.
                onCloseRewards = PauseDownloadTaskServiceImp3(13, showRewards)
                composer.G(onCloseRewards)
            }
            RewardsDialog(
                payload, rewards, onCloseRewards as kh.a_2<kotlin.Unit>, onDismiss, composer,
                BookFinishRewardPayload.`$stable` or (dirtyAll and 0xe) or ((dirtyAll shr 6) and 0x70) or
                    ((dirtyAll shr 15) and 0x1c00)
            )
            // The group is closed and the restart object installed here because the early return
            // skips the same steps at the end of the function.
            composer.U(false)
            val scope = composer.W()
            if (scope != null) {
                scope.d = BookFinishedRestart(
                    payload, title, author, rewards, initialRating, initialNote, onRatingConfirm, onNoteConfirm,
                    onDismiss, changed, 1
                )
                return
            }
            return
        }
        // The same key 1048157542 is used for every empty branch, so each position holds a group
        // whether or not its dialog is shown.
        composer.N(1048157542)
        composer.U(false)
        if (showRating.value) {
            composer.N(1051623621)
            val stateChanged = composer.M(showRating)
            var onCloseRating = composer.h()
            if (stateChanged || onCloseRating == empty) {
                onCloseRating = PauseDownloadTaskServiceImp3(14, showRating)
                composer.G(onCloseRating)
            }
            // Rating dialog: onCloseRating is passed first. The confirm slot holds
            // BookRewardLambda with onRatingConfirm, ratingState and showRating under selector 1,
            // and the body shows the payload with ratingState.
            h8_2.a(
                onCloseRating as kh.a_2<kotlin.Unit>,
                w2.p_2.d(-535326938, BookRewardLambda(onRatingConfirm, ratingState, showRating, 1), composer), null,
                w2.p_2.d(551632612, ContentLambda2(21, showRating), composer), null,
                BookFinishedComposableSingletons.ratingDialogTitle,
                w2.p_2.d(34588289, androidx.compose.foundation.layout.w_2(29, payload, ratingState), composer), null,
                0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276
            )
        } else {
            composer.N(1048157542)
        }
        composer.U(false)
        // The rating and note flags are independent. Both dialogs can be emitted in the same pass,
        // and each comes before the main dialog.
        if (showNote.value) {
            composer.N(1053071972)
            val stateChanged = composer.M(showNote)
            var onCloseNote = composer.h()
            if (stateChanged || onCloseNote == empty) {
                onCloseNote = PauseDownloadTaskServiceImp3(7, showNote)
                composer.G(onCloseNote)
            }
            // Note dialog built like the rating one, with BookRewardLambda selector 0 around
            // onNoteConfirm, noteState and showNote. Its body is ContentLambda2 selector 20 over
            // noteState.
            h8_2.a(
                onCloseNote as kh.a_2<kotlin.Unit>,
                w2.p_2.d(471595751, BookRewardLambda(onNoteConfirm, noteState, showNote, 0), composer), null,
                w2.p_2.d(1558555301, ContentLambda2(19, showNote), composer), null,
                BookFinishedComposableSingletons.noteDialogTitle,
                w2.p_2.d(1041510978, ContentLambda2(20, noteState), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                composer, 1772592, 0, 16276
            )
        } else {
            composer.N(1048157542)
        }
        composer.U(false)
        // Main dialog: onDismiss goes first, and (dirtyAll shr 24) and 0xe moves the onDismiss
        // field from 0x6000000 to 0x6. The content receives the cover, accent, texts, payload,
        // onDismiss and all three flag states.
        q0_2.a(
            onDismiss, g5.s_2(3),
            w2.p_2.d(
                791338675,
                ComposeScreenLambda(
                    coverModel, accent, title, author, payload, showRewards, onDismiss, showRating, showNote
                ),
                composer
            ),
            composer, ((dirtyAll shr 24) and 0xe) or 0x1b0, 0
        )
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = BookFinishedRestart(
            payload, title, author, rewards, initialRating, initialNote, onRatingConfirm, onNoteConfirm, onDismiss,
            changed, 0
        )
    }
}

/**
 * Wraps RewardsDialogContent in q0_2.a with onClose as the first argument. onDismiss is only
 * handed to the content. (dirtyAll shr 6) and 0xe moves the onClose field from 0x180 into slot
 * 0x6.
 */
fun RewardsDialog(
    payload: BookFinishRewardPayload,
    rewards: List<*>,
    onClose: kh.a_2<kotlin.Unit>,
    onDismiss: kh.a_2<kotlin.Unit>,
    parentComposer: n2.v_2,
    changed: Int
) {
    val composer = parentComposer.s(1323071268)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.M(payload) else composer.m(payload)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.m(rewards)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.m(onClose)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.m(onDismiss)) 2048 else 1024) else dirty
    if (composer.E(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        q0_2.a(
            onClose, g5.s_2(3),
            w2.p_2.d(1991766459, RewardsDialogContent(payload, rewards, onClose, onDismiss, 0), composer),
            composer, ((dirtyAll shr 6) and 0xe) or 0x1b0, 0
        )
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        // Selector 14 on PayloadListRestartLambda carries all four arguments plus changed.
        scope.d = PayloadListRestartLambda(payload, rewards, onClose, onDismiss, changed, 14)
    }
}

/**
 * Two animations hang off one transition labelled "cel". Drift runs 0 to 1 over 5200, restarting
 * each cycle. Alpha runs 0.45 to 1 over 1600, reversing, and tints the corner icons.
 */
fun FloatingAccentIcons(accent: CelebrationAccent, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(1250175728)
    val dirty = (if (composer.M(accent)) 4 else 2) or changed
    if (composer.E(dirty and 1, (dirty and 3) != 2)) {
        val transition = k0.d_2.h("cel", composer, 0)
        val drift = k0.d_2.c(
            transition, 0.0f, 1.0f, k0.d_2.g(k0.d_2.k(5200, 0, k0.y_2.c, 2), y0_2.Restart, 4), "drift",
            composer, 29112, 0
        )
        val modifier = b3.r_2.a
        val fillMax = s2_2.c(modifier, 1.0f)
        // The draw block is rebuilt when the accent field equals 4 or when the check on the drift
        // value fires. Otherwise the stored ActionFunction (selector 4) is reused.
        val drawInvalid = ((dirty and 0xe) == 4) or composer.M(drift)
        var drawBlock = composer.h()
        if (drawInvalid || drawBlock == n2.u_2.a) {
            drawBlock = ActionFunction(4, accent, drift)
            composer.G(drawBlock)
        }
        // The drawing layer fills the whole parent, and the icon box below is laid on top of it,
        // also at full size.
        a.a_2.a(6, fillMax, drawBlock as kh.l_2<Any?, kotlin.Unit>, composer)
        val alpha = k0.d_2.c(
            transition, 0.45f, 1.0f, k0.d_2.g(k0.d_2.k(1600, 0, null, 6), y0_2.Reverse, 4), "alpha", composer,
            29112, 0
        )
        val boxModifier = s2_2.c(modifier, 1.0f)
        val topStart = b3.c_2.a
        val boxPolicy = androidx.compose.foundation.layout.q_2.d(topStart, false)
        val compositeKeyHash = composer.H()
        val localMap = composer.Q()
        val materialized = kotlin.text.p_2.C(boxModifier, composer)
        val constructor = b4.l_2.b
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(boxPolicy, b4.l_2.f, composer)
        n2.b_2.q(localMap, b4.l_2.e, composer)
        val setHash = b4.l_2.g
        if (composer.S || composer.h() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        n2.b_2.q(materialized, b4.l_2.d, composer)
        composer.N(-1648876473)
        // One icon in each corner; the top pair is larger and sits lower
        for (index in 0 until 4) {
            val icon = accent.icon
            val color = accent.color
            // Because alpha runs from 0.45 to 1, the tint multiplier ranges from 0.45 × 0.75 =
            // 0.3375 up to 0.75.
            val tinted = i3.q_2.c((alpha.c.value as Number).toFloat() * 0.75f, color)
            // Index mapping: 0 takes topStart (b3.c_2.a), 1 takes b3.c_2.c, 2 takes b3.c_2.d, and
            // 3 takes b3.c_2.f.
            val alignment = if (index != 0) {
                if (index != 1) {
                    if (index != 2) b3.c_2.f else b3.c_2.d
                } else {
                    b3.c_2.c
                }
            } else {
                topStart
            }
            // Padding values per index are: 0 → (28, 120, 0, 0), 1 → (0, 120, 28, 0), 2 → (28, 0,
            // 0, 180), 3 → (0, 0, 28, 180). Icons 0 and 1 are size 28 and icons 2 and 3 are size
            // 22.
            r5_2.b(
                icon, null,
                s2_2.o(
                    androidx.compose.foundation.layout.k_2.z(
                        androidx.compose.foundation.layout.v_2.a.c(modifier, alignment),
                        if (index != 0 && index != 2) 0f else 28f,
                        if (index < 2) 120f else 0f,
                        if (index != 1 && index != 3) 0f else 28f,
                        if (index >= 2) 180f else 0f
                    ),
                    if (index < 2) 28f else 22f
                ),
                tinted, composer, 48, 0
            )
        }
        // The first call closes the N group around the loop and the second closes the box node.
        composer.U(false)
        composer.U(true)
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = AccentRestartLambda(accent, changed, 0)
    }
}

/**
 * The rarity-to-colour entries COMMON, RARE, EPIC and LEGENDARY are built each time the body runs,
 * not stored. They go with the cards into ListMapContentLambda (selector 19) inside a card with
 * its own fixed colour.
 */
fun CardRaritySummary(cards: List<*>, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(1972340936)
    val dirty = (if (composer.m(cards)) 4 else 2) or changed
    if (composer.E(dirty and 1, (dirty and 3) != 2)) {
        val rarityColors = arrayOf(
            qg.y_2("COMMON", i3.q_2(o0_2.d(4288585374L))),
            qg.y_2("RARE", i3.q_2(o0_2.d(4279592384L))),
            qg.y_2("EPIC", i3.q_2(o0_2.d(4285143962L))),
            qg.y_2("LEGENDARY", i3.q_2(o0_2.d(4294938368L)))
        )
        val colorsByRarity = e0_2.X(*rarityColors)
        h8_2.c(
            s2_2.e(b3.r_2.a, 1.0f), b1.e_2.b(24), h8_2.y(o0_2.d(4294966759L), 0L, composer, 6, 14), h8_2.z(62, 4),
            null, w2.p_2.d(842915478, ListMapContentLambda(19, cards, colorsByRarity), composer), composer, 196614, 16
        )
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ShelfListLambda(cards, changed, 3)
    }
}

fun RewardRow(payload: RewardGrantPayload, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(1850863777)
    // Here changed is OR-ed before the payload check, but the resulting field layout is the same
    // as in the other single-parameter functions.
    val dirty = changed or (if (composer.M(payload)) 4 else 2)
    if (composer.E(dirty and 1, (dirty and 3) != 2)) {
        val kind = payload.kind
        val locale = Locale.ROOT
        // Locale.ROOT keeps kind matching independent of the device language, so "XP" and "xp"
        // reach the same branch. Any other kind falls through to the gift colour and emoji.
        val kindKey = kind.lowercase(locale)
        val badge = when (kindKey) {
            "token" -> qg.y_2(i3.q_2(TokenColor), "\ud83c\udfc5")
            "pack" -> qg.y_2(i3.q_2(PackColor), "\ud83c\udccf")
            "dust" -> qg.y_2(i3.q_2(DustColor), "\u2728")
            "xp" -> qg.y_2(i3.q_2(XpColor), "\u2b50")
            else -> {
                val giftColor = o0_2.d(4286091420L)
                qg.y_2(i3.q_2(giftColor), "\ud83c\udf81")
            }
        }
        val accentColor = badge.a.a
        val emoji = badge.b
        val modifier = b3.r_2.a
        val fillWidth = s2_2.e(modifier, 1.0f)
        val spacing = 12f
        val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(spacing), b3.c_2.k, composer, 54)
        val rowHash = composer.H()
        val rowLocals = composer.Q()
        val rowModifier = kotlin.text.p_2.C(fillWidth, composer)
        val constructor = b4.l_2.b
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        val setMeasurePolicy = b4.l_2.f
        n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
        val setLocals = b4.l_2.e
        n2.b_2.q(rowLocals, setLocals, composer)
        val setHash = b4.l_2.g
        if (composer.S || composer.h() != rowHash) {
            ComposeHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
        }
        val setModifier = b4.l_2.d
        n2.b_2.q(rowModifier, setModifier, composer)
        // The badge is a 44-size box tinted with the accent colour at 0.15, reusing the 12 spacing
        // value for its shape. The emoji is centred inside it.
        val badgeModifier = androidx.compose.foundation.a_2.b(
            s2_2.o(modifier, 44f), i3.q_2.c(0.15f, accentColor), b1.e_2.b(spacing)
        )
        val badgePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
        val badgeHash = composer.H()
        val badgeLocals = composer.Q()
        val badgeMaterialized = kotlin.text.p_2.C(badgeModifier, composer)
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(badgePolicy, setMeasurePolicy, composer)
        n2.b_2.q(badgeLocals, setLocals, composer)
        if (composer.S || composer.h() != badgeHash) {
            ComposeHelpers.updateCompositeKeyHash(badgeHash, composer, badgeHash, setHash)
        }
        n2.b_2.q(badgeMaterialized, setModifier, composer)
        mc_2.b(emoji, null, 0L, z.d_2.G(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
        composer.U(true)
        if (!(1.0f > 0.0)) {
            t0.a_2.a("invalid weight; must be greater than zero")
        }
        // The weight-1 column takes the width left between the badge and the amount pill.
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = b0_2.a(androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0)
        val columnHash = composer.H()
        val columnLocals = composer.Q()
        val columnMaterialized = kotlin.text.p_2.C(weight, composer)
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
        n2.b_2.q(columnLocals, setLocals, composer)
        if (composer.S || composer.h() != columnHash) {
            ComposeHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
        }
        n2.b_2.q(columnMaterialized, setModifier, composer)
        // A null label falls back to a localized name by kind. An unknown kind keeps the raw kind
        // string as stored, with its original case.
        var label = payload.label
        if (label == null) {
            composer.N(-257168714)
            label = payload.kind
            val labelKey = label.lowercase(locale)
            when (labelKey) {
                "token" -> label = v9.b_2.h(composer, -1516669145, R.string.reward_type_token, composer, false)
                "pack" -> label = v9.b_2.h(composer, -1516670970, R.string.reward_type_pack, composer, false)
                "dust" -> label = v9.b_2.h(composer, -1516672794, R.string.reward_type_dust, composer, false)
                "xp" -> label = v9.b_2.h(composer, -1516674556, R.string.reward_type_xp, composer, false)
                else -> {
                    composer.N(-1516667327)
                    composer.U(false)
                }
            }
        } else {
            composer.N(-257169210)
        }
        composer.U(false)
        val typography = gd.a
        val labelStyle = (composer.x(typography) as fd_2).i
        val bold = o4.n.f
        val colorScheme = u1_2.a
        mc_2.b(
            label, null, (composer.x(colorScheme) as t1_2).q, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
            labelStyle, composer, 1572864, 0, 131002
        )
        val descriptionKey = payload.kind.lowercase(locale)
        // Token and pack use book_finished_ description strings while dust and xp use reward_type_
        // ones. An unknown kind yields "", which is still drawn as an empty line.
        val description = when (descriptionKey) {
            "token" -> v9.b_2.h(composer, -1798624965, R.string.book_finished_reward_token_desc, composer, false)
            "pack" -> v9.b_2.h(composer, -1798627238, R.string.book_finished_reward_pack_desc, composer, false)
            "dust" -> v9.b_2.h(composer, -1798629231, R.string.reward_type_dust_desc, composer, false)
            "xp" -> v9.b_2.h(composer, -1798631153, R.string.reward_type_xp_desc, composer, false)
            else -> {
                composer.N(77270683)
                composer.U(false)
                ""
            }
        }
        val descriptionStyle = (composer.x(typography) as fd_2).l
        mc_2.b(
            description, null, (composer.x(colorScheme) as t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            descriptionStyle, composer, 0, 0, 131066
        )
        composer.U(true)
        // The amount pill uses the same 0.15 accent tint as the badge, padded 12 by 6.
        val pillModifier = androidx.compose.foundation.layout.k_2.x(
            androidx.compose.foundation.a_2.b(modifier, i3.q_2.c(0.15f, accentColor), b1.e_2.b(999)), spacing, 6f
        )
        val pillPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
        val pillHash = composer.H()
        val pillLocals = composer.Q()
        val pillMaterialized = kotlin.text.p_2.C(pillModifier, composer)
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(pillPolicy, setMeasurePolicy, composer)
        n2.b_2.q(pillLocals, setLocals, composer)
        if (composer.S || composer.h() != pillHash) {
            ComposeHelpers.updateCompositeKeyHash(pillHash, composer, pillHash, setHash)
        }
        n2.b_2.q(pillMaterialized, setModifier, composer)
        val amount = payload.amount
        // A null amount is shown as if it were 1 and is combined with "+", so missing amounts
        // never render empty.
        val amountText = androidx.camera.camera2.internal.i_2.e(amount ?: 1, "+")
        val extraBold = o4.n.V
        mc_2.b(
            amountText, null, accentColor, z.d_2.G(16), null, extraBold, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 1597440, 0, 262058
        )
        composer.U(true)
        composer.U(true)
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = RouteContent(payload, changed, 13)
    }
}

/**
 * A full-width card wrapping ListContentLambda (selector 4) over the rewards. The restart uses
 * ShelfListLambda selector 2, while CardRaritySummary uses selector 3 of the same class.
 */
fun RewardList(rewards: List<*>, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(1861763821)
    val dirty = (if (composer.m(rewards)) 4 else 2) or changed
    if (composer.E(dirty and 1, (dirty and 3) != 2)) {
        h8_2.c(
            s2_2.e(b3.r_2.a, 1.0f), b1.e_2.b(24), h8_2.y((composer.x(u1_2.a) as t1_2).p, 0L, composer, 0, 14), null,
            null, w2.p_2.d(-1084163233, ListContentLambda(rewards, 4), composer), composer, 196614, 24
        )
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ShelfListLambda(rewards, changed, 2)
    }
}

/**
 * 146 is 2|16|128, the value when all three checks return false. The mask 0x93 keeps bit 0 and the
 * low bit of each field, so the body is skipped only in that case.
 */
fun IconInfoRow(icon: p3.e_2, label: String, value: String, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(458787295)
    val dirty = changed or (if (composer.M(icon)) 4 else 2) or (if (composer.M(label)) 32 else 16) or
        (if (composer.M(value)) 256 else 128)
    if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = b3.r_2.a
        val fillWidth = s2_2.e(modifier, 1.0f)
        val rowPolicy = m2_2.a(androidx.compose.foundation.layout.j_2.g(12f), b3.c_2.k, composer, 54)
        val rowHash = composer.H()
        val rowLocals = composer.Q()
        val rowMaterialized = kotlin.text.p_2.C(fillWidth, composer)
        val constructor = b4.l_2.b
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        val setMeasurePolicy = b4.l_2.f
        n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
        val setLocals = b4.l_2.e
        n2.b_2.q(rowLocals, setLocals, composer)
        val setHash = b4.l_2.g
        if (composer.S || composer.h() != rowHash) {
            ComposeHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
        }
        val setModifier = b4.l_2.d
        n2.b_2.q(rowMaterialized, setModifier, composer)
        val primary = (composer.x(u1_2.a) as t1_2).a
        // The icon is size 20 and tinted with the scheme's primary colour. Its change bits (dirty
        // and 0xe) are passed straight through.
        r5_2.b(icon, null, s2_2.o(modifier, 20f), primary, composer, (dirty and 0xe) or 0x1b0, 0)
        if (!(1.0f > 0.0)) {
            t0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = b0_2.a(androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0)
        val columnHash = composer.H()
        val columnLocals = composer.Q()
        val columnMaterialized = kotlin.text.p_2.C(weight, composer)
        composer.u()
        if (composer.S) {
            composer.g(constructor)
        } else {
            composer.D()
        }
        n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
        n2.b_2.q(columnLocals, setLocals, composer)
        if (composer.S || composer.h() != columnHash) {
            ComposeHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
        }
        n2.b_2.q(columnMaterialized, setModifier, composer)
        val typography = gd.a
        // (dirty shr 3) and 0xe moves the label field from 0x30 into slot 0x6. The value text
        // below uses (dirty shr 6) and 0xe for its field at 0x180.
        mc_2.b(
            label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.x(typography) as fd_2).k,
            composer, (dirty shr 3) and 0xe, 0, 131070
        )
        val valueStyle = (composer.x(typography) as fd_2).i
        mc_2.b(
            value, null, 0L, 0L, null, o4.n.f, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer,
            ((dirty shr 6) and 0xe) or 0x180000, 0, 131006
        )
        composer.U(true)
        composer.U(true)
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = BackupDiagnostics(icon, label, value, changed, 1)
    }
}

/**
 * Derived stats are recomputed on every pass that runs the body. For 5400 seconds, 5400 / 60.0 =
 * 90.0 goes into mh.a_2.i0, and 250 pages over 4 sessions gives 62.5 pages per session.
 */
fun ReadingStatsCard(payload: BookFinishRewardPayload, parentComposer: n2.v_2, changed: Int) {
    val composer = parentComposer.s(1208312113)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.M(payload) else composer.m(payload)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composer.E(dirty and 1, (dirty and 3) != 2)) {
        val minutesRead = mh.a_2.i0(payload.totalDurationSeconds / 60.0)
        // Zero sessions give 0 instead of dividing, which would otherwise produce an infinite or
        // NaN float for display.
        val pagesPerSession = if (payload.totalSessions > 0) {
            payload.totalPagesRead.toFloat() / payload.totalSessions
        } else {
            0.0f
        }
        // The computed minutes and pages per session go with the payload into ReadingStatsContent
        // inside a full-width card.
        h8_2.c(
            s2_2.e(b3.r_2.a, 1.0f), b1.e_2.b(24), h8_2.y((composer.x(u1_2.a) as t1_2).p, 0L, composer, 0, 14), null,
            null, w2.p_2.d(941251327, ReadingStatsContent(payload, minutesRead, pagesPerSession), composer),
            composer, 196614, 24
        )
    } else {
        composer.y()
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = RewardCardLambda(payload, changed, 6)
    }
}
