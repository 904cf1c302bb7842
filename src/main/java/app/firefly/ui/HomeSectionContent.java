/*
 * Emits the entries of one of four menus, chosen by classId, when invoked with an n2.v_2 and an
 * Integer; the first argument is never read. Each entry is a u1.q_2.b call given a label and a
 * Function0 action, and every action captures onSelect and menuState. Actions are not rebuilt on
 * every call: the value from h() is reused unless M (or j) reports a change or the value equals
 * n2.u_2.a, and only then is a new action made and passed to G. If E returns false, y is called
 * and no entries are emitted.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeSectionContent implements Function3 {
    /**
     * 0 gives a fixed entry plus one entry per BookFormat, 1 and 2 give fixed menus of six and
     * five entries, and any other value gives the seven-entry list built from pairs.
     */
    public final int classId;
    public final Function1 onSelect;
    public final n2.g2_2 menuState;

    public HomeSectionContent(Function1 function1, n2.g2_2 mutableStateValue, int i) {
        this.classId = i;
        this.onSelect = function1;
        this.menuState = mutableStateValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The flags passed to E come from the Integer: 16 gives (0, false) and 17 gives
                // (1, true), since 16 & 17 is 16 and 17 & 17 is 17.
                if (composer.E(intValue & 1, (intValue & 17) != 16)) {
                    w2.c_2 itemText = ComposableSingletons3.lambda156;
                    Function1 function1 = this.onSelect;
                    boolean changed = composer.M(function1);
                    Object passedMoodResonance = composer.h();
                    n2.g2_2 mutableStateValue = this.menuState;
                    // In this branch the rebuild depends only on M for onSelect or on h()
                    // returning n2.u_2.a; menuState is not checked here.
                    if (changed || passedMoodResonance == n2.u_2.a) {
                        passedMoodResonance = new SelectFilterAction(function1, mutableStateValue, 0);
                        composer.G(passedMoodResonance);
                    }
                    // This first entry is not tied to any BookFormat, and its label is the fixed
                    // lambda156.
                    u1.q_2.b(itemText, (Function0) passedMoodResonance, null, null, false, null, null, composer, 6, 508);
                    // There is one entry per BookFormat constant, in declaration order, so adding
                    // a constant adds an entry. Each label is built by w2.p_2.d from a
                    // FormatLabelContent for that format.
                    for (BookFormat bookFormat : BookFormat.values()) {
                        w2.c_2 itemText2 = w2.p_2.d(81595941, new FormatLabelContent(bookFormat, 1), composer);
                        // The single | means both M and j are called whatever M returns, and j
                        // receives the format's ordinal.
                        boolean changed2 = composer.M(function1) | composer.j(bookFormat.ordinal());
                        Object passedMoodResonance2 = composer.h();
                        if (changed2 || passedMoodResonance2 == n2.u_2.a) {
                            passedMoodResonance2 = new com.zalnelor.fireflybookdiary.ui.calendar.CalendarAction(7, function1, bookFormat, mutableStateValue);
                            composer.G(passedMoodResonance2);
                        }
                        u1.q_2.b(itemText2, (Function0) passedMoodResonance2, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            case 1:
                n2.v_2 composer2 = (n2.v_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Six entries, labelled lambda158 to lambda163, each get their own
                // SelectFilterAction variant from 6 to 11 in the same order. For example, the
                // third entry, lambda160, gets variant 8.
                if (composer2.E(intValue2 & 1, (intValue2 & 17) != 16)) {
                    Function1 function12 = this.onSelect;
                    n2.g2_2 mutableStateValue3 = this.menuState;
                    // Each entry runs its own h, M and G sequence rather than sharing one action,
                    // because every entry needs a different variant.
                    boolean changed3 = composer2.M(function12);
                    Object onClick1 = composer2.h();
                    if (changed3 || onClick1 == n2.u_2.a) {
                        onClick1 = new SelectFilterAction(function12, mutableStateValue3, 6);
                        composer2.G(onClick1);
                    }
                    // The labels come from fixed ComposableSingletons3 entries, so only the action
                    // differs from one item to the next.
                    u1.q_2.b(ComposableSingletons3.lambda158, (Function0) onClick1, null, null, false, null, null, composer2, 6, 508);
                    boolean changed4 = composer2.M(function12);
                    Object onClick2 = composer2.h();
                    if (changed4 || onClick2 == n2.u_2.a) {
                        onClick2 = new SelectFilterAction(function12, mutableStateValue3, 7);
                        composer2.G(onClick2);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda159, (Function0) onClick2, null, null, false, null, null, composer2, 6, 508);
                    boolean changed5 = composer2.M(function12);
                    Object onClick3 = composer2.h();
                    if (changed5 || onClick3 == n2.u_2.a) {
                        onClick3 = new SelectFilterAction(function12, mutableStateValue3, 8);
                        composer2.G(onClick3);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda160, (Function0) onClick3, null, null, false, null, null, composer2, 6, 508);
                    boolean changed6 = composer2.M(function12);
                    Object onClick4 = composer2.h();
                    if (changed6 || onClick4 == n2.u_2.a) {
                        onClick4 = new SelectFilterAction(function12, mutableStateValue3, 9);
                        composer2.G(onClick4);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda161, (Function0) onClick4, null, null, false, null, null, composer2, 6, 508);
                    boolean changed7 = composer2.M(function12);
                    Object onClick5 = composer2.h();
                    if (changed7 || onClick5 == n2.u_2.a) {
                        onClick5 = new SelectFilterAction(function12, mutableStateValue3, 10);
                        composer2.G(onClick5);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda162, (Function0) onClick5, null, null, false, null, null, composer2, 6, 508);
                    boolean changed8 = composer2.M(function12);
                    Object onClick6 = composer2.h();
                    if (changed8 || onClick6 == n2.u_2.a) {
                        onClick6 = new SelectFilterAction(function12, mutableStateValue3, 11);
                        composer2.G(onClick6);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda163, (Function0) onClick6, null, null, false, null, null, composer2, 6, 508);
                } else {
                    composer2.y();
                }
                return Unit.INSTANCE;
            case 2:
                n2.v_2 composer3 = (n2.v_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // Five entries, lambda165 to lambda169, map to variants 1 to 5. Together with
                // variant 0 in case 0 and variants 6 to 11 in case 1, each variant from 0 to 11 is
                // used exactly once.
                if (composer3.E(intValue3 & 1, (intValue3 & 17) != 16)) {
                    Function1 function13 = this.onSelect;
                    n2.g2_2 mutableStateValue4 = this.menuState;
                    boolean changed9 = composer3.M(function13);
                    Object onClick7 = composer3.h();
                    if (changed9 || onClick7 == n2.u_2.a) {
                        onClick7 = new SelectFilterAction(function13, mutableStateValue4, 1);
                        composer3.G(onClick7);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda165, (Function0) onClick7, null, null, false, null, null, composer3, 6, 508);
                    boolean changed10 = composer3.M(function13);
                    Object onClick8 = composer3.h();
                    if (changed10 || onClick8 == n2.u_2.a) {
                        onClick8 = new SelectFilterAction(function13, mutableStateValue4, 2);
                        composer3.G(onClick8);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda166, (Function0) onClick8, null, null, false, null, null, composer3, 6, 508);
                    boolean changed11 = composer3.M(function13);
                    Object onClick9 = composer3.h();
                    if (changed11 || onClick9 == n2.u_2.a) {
                        onClick9 = new SelectFilterAction(function13, mutableStateValue4, 3);
                        composer3.G(onClick9);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda167, (Function0) onClick9, null, null, false, null, null, composer3, 6, 508);
                    boolean changed12 = composer3.M(function13);
                    Object onClick10 = composer3.h();
                    if (changed12 || onClick10 == n2.u_2.a) {
                        onClick10 = new SelectFilterAction(function13, mutableStateValue4, 4);
                        composer3.G(onClick10);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda168, (Function0) onClick10, null, null, false, null, null, composer3, 6, 508);
                    boolean changed13 = composer3.M(function13);
                    Object onClick11 = composer3.h();
                    if (changed13 || onClick11 == n2.u_2.a) {
                        onClick11 = new SelectFilterAction(function13, mutableStateValue4, 5);
                        composer3.G(onClick11);
                    }
                    u1.q_2.b(ComposableSingletons3.lambda169, (Function0) onClick11, null, null, false, null, null, composer3, 6, 508);
                } else {
                    composer3.y();
                }
                return Unit.INSTANCE;
            // This branch is reached for any classId other than 0, 1 and 2, negative values
            // included.
            default:
                n2.v_2 composer4 = (n2.v_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (composer4.E(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // The seven pairs are walked in order: a null/null pair first, then six
                    // text-and-emoji pairs. The list comes from h_2.J over the array, and each
                    // pair yields one entry.
                    for (Pair pair : (List<Pair>) android.support.v4.media.session.h_2.J(new Pair[]{new Pair(null, null), new Pair("Спокійно", "🌙"), new Pair("Затишно", "🕯️"), new Pair("Захопливо", "✨"), new Pair("Напружено", "⚡"), new Pair("Сумно", "🌧️"), new Pair("Натхненно", "🪄")})) {
                        String str = (String) pair.component1();
                        String mood = (String) pair.component2();
                        // The first value goes through TimelineUi.localizeMood and is also
                        // captured by the action. For the first pair, both this value and the
                        // emoji are null.
                        String localizedMood = app.timeline.TimelineUi.localizeMood(str, composer4);
                        // The label combines the emoji and the localized text through
                        // EmojiLabelContent variant 21.
                        w2.c_2 itemText3 = w2.p_2.d(-1564794199, new EmojiLabelContent(mood, localizedMood, 21), composer4);
                        // Here the check covers onSelect, the pair's text and menuState, all
                        // joined with | so every M call runs. A change in any one of them rebuilds
                        // the StatisticsAction.
                        boolean changed14 = composer4.M(this.onSelect) | composer4.M(str);
                        n2.g2_2 mutableStateValue2 = this.menuState;
                        boolean changed15 = changed14 | composer4.M(mutableStateValue2);
                        Object passedMoodResonance3 = composer4.h();
                        if (changed15 || passedMoodResonance3 == n2.u_2.a) {
                            // StatisticsAction variant 2 receives onSelect, the raw rather than
                            // localized text, and menuState.
                            passedMoodResonance3 = new stats.StatisticsAction(this.onSelect, str, mutableStateValue2, 2);
                            composer4.G(passedMoodResonance3);
                        }
                        u1.q_2.b(itemText3, (Function0) passedMoodResonance3, null, null, false, null, null, composer4, 6, 508);
                    }
                } else {
                    composer4.y();
                }
                return Unit.INSTANCE;
        }
    }
}
