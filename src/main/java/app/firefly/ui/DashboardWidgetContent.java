/*
 * Draws one dashboard widget whose kind comes from config.getType(): e(...) maps the type through
 * a switch map to one of ten branches. Most branches then read a variant state to pick one of two
 * DashboardComposables layouts. The constructor only captures data, callbacks and state holders,
 * and each state is read with getValue() inside e(...), so every call draws from the current
 * values. Each callback handed down is wrapped once and kept, and is rebuilt only when the check
 * on its captured inputs returns true or composer.h() yields the n2.u_2.a marker. Every branch
 * pairs composer.N(key) with composer.F(), and the default branches throw.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookRecommendation;
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode;
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant;
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant;
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant;
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant;
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig;
import com.zalnelor.fireflybookdiary.data.DashboardWidgetType;
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationSet;
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationSource;
import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.data.Reward;
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation;
import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus;

import app.motivation.MotivationPayload;
import viewmodel.MotivationViewModel;

import java.util.List;

/**
 * Bundles every input the widget switch can need, but a single call to e(...) reads only the
 * fields of the branch that the widget type selects.
 */
public final class DashboardWidgetContent implements kh.q_2 {
    public final DashboardWidgetConfig config;
    public final boolean editing;
    /**
     * Affects the session card's active-book test only together with a non-null currentBook and a
     * matching activeBookIdState; the timer layout receives it unchanged.
     */
    public final boolean reading;
    public final kh.l_2 onNavigate;
    public final kh.a_2 onOpenSession;
    public final kh.a_2 onOpenBook;
    /**
     * May be null; the session card then receives null and its active flag is false.
     */
    public final Book currentBook;
    public final kh.a_2 onOpenMenu;
    /**
     * Passed unchanged to either shelves layout; the list itself is not read here.
     */
    public final List shelves;
    public final kh.l_2 onShelfSelect;
    public final kh.l_2 onRecommendationSelect;
    public final BookViewModel bookViewModel;
    public final DashboardDailyGoalUi dailyGoal;
    /**
     * goalCurrent, goalTarget, goalStreak and goalFraction go unchanged to whichever goal
     * composable dailyGoalVariantState picks; dailyGoal contributes only its metric field.
     */
    public final int goalCurrent;
    public final int goalTarget;
    public final int goalStreak;
    public final float goalFraction;
    /**
     * The four today stats go in this order to ShimmerBlock or ShimmerLine, chosen by
     * todayVariantState.
     */
    public final int todayStatA;
    public final int todayStatB;
    public final int todayStatC;
    public final int todayStatD;
    /**
     * The four mini stats go in this order to roundedPanel or roundedPanelSmall, chosen by
     * miniStatsVariantState.
     */
    public final int miniStatA;
    public final int miniStatB;
    public final int miniStatC;
    public final int miniStatD;
    /**
     * Shown by ProgressBar next to the count of rewardsState's list; it is not derived from that
     * list here.
     */
    public final int rewardProgress;
    /**
     * May be null; ProgressBar then gets a null title.
     */
    public final Reward nextReward;
    public final kh.a_2 onOpenRewards;
    public final MotivationViewModel motivationViewModel;
    /**
     * The state holders from here on are read only inside e(...), each cast to the type its branch
     * expects; a value of another type fails the cast when that branch runs.
     */
    public final n2.q4_2 currentReadingModeState;
    public final n2.q4_2 readingBooksState;
    /**
     * Holds a Number that is read as an int and compared with Book.getId(), so it must not be null
     * when the current-reading widget draws.
     */
    public final n2.g2_2 activeBookIdState;
    public final n2.g2_2 sessionRunningState;
    /**
     * Read as a long for both the session card and the timer.
     */
    public final n2.g2_2 sessionElapsedState;
    public final n2.q4_2 shelvesVariantState;
    /**
     * Must hold a non-null LibraryRecommendationSet when the recommendations widget draws; nine of
     * its fields are read from it.
     */
    public final n2.q4_2 recommendationsState;
    /**
     * Not read directly; the surprise-book callback captures it together with scope and
     * onRecommendationSelect.
     */
    public final n2.g2_2 recommendationSelectionState;
    public final n2.q4_2 dailyGoalVariantState;
    public final n2.q4_2 todayVariantState;
    /**
     * Holds a list; when that list is empty, the smart sections widget draws nothing.
     */
    public final n2.q4_2 smartSectionsState;
    public final n2.q4_2 miniStatsVariantState;
    /**
     * Holds a list, and only its size is used.
     */
    public final n2.g2_2 rewardsState;
    /**
     * Holds a MotivationPayload that may be null; a null value turns title, subtitle and quote
     * text into null.
     */
    public final n2.q4_2 motivationState;

    /**
     * Stores each argument as given with no checks, so nulls are accepted here. config must be
     * non-null by the time e(...) runs, and dailyGoal must be non-null for the goal widget.
     */
    public DashboardWidgetContent(DashboardWidgetConfig config, boolean editing, boolean reading, kh.l_2 onNavigate,
            kh.a_2 onOpenSession, kh.a_2 onOpenBook, Book currentBook, kh.a_2 onOpenMenu, List shelves,
            kh.l_2 onShelfSelect, kh.l_2 onRecommendationSelect, BookViewModel bookViewModel,
            DashboardDailyGoalUi dailyGoal, int goalCurrent, int goalTarget, int goalStreak, float goalFraction,
            int todayStatA, int todayStatB, int todayStatC, int todayStatD, int miniStatA, int miniStatB,
            int miniStatC, int miniStatD, int rewardProgress, Reward nextReward, kh.a_2 onOpenRewards,
            MotivationViewModel motivationViewModel, n2.q4_2 currentReadingModeState, n2.q4_2 readingBooksState,
            n2.g2_2 activeBookIdState, n2.g2_2 sessionRunningState, n2.g2_2 sessionElapsedState,
            n2.q4_2 shelvesVariantState, n2.q4_2 recommendationsState, n2.g2_2 recommendationSelectionState,
            n2.q4_2 dailyGoalVariantState, n2.q4_2 todayVariantState, n2.q4_2 smartSectionsState,
            n2.q4_2 miniStatsVariantState, n2.g2_2 rewardsState, n2.q4_2 motivationState) {
        this.config = config;
        this.editing = editing;
        this.reading = reading;
        this.onNavigate = onNavigate;
        this.onOpenSession = onOpenSession;
        this.onOpenBook = onOpenBook;
        this.currentBook = currentBook;
        this.onOpenMenu = onOpenMenu;
        this.shelves = shelves;
        this.onShelfSelect = onShelfSelect;
        this.onRecommendationSelect = onRecommendationSelect;
        this.bookViewModel = bookViewModel;
        this.dailyGoal = dailyGoal;
        this.goalCurrent = goalCurrent;
        this.goalTarget = goalTarget;
        this.goalStreak = goalStreak;
        this.goalFraction = goalFraction;
        this.todayStatA = todayStatA;
        this.todayStatB = todayStatB;
        this.todayStatC = todayStatC;
        this.todayStatD = todayStatD;
        this.miniStatA = miniStatA;
        this.miniStatB = miniStatB;
        this.miniStatC = miniStatC;
        this.miniStatD = miniStatD;
        this.rewardProgress = rewardProgress;
        this.nextReward = nextReward;
        this.onOpenRewards = onOpenRewards;
        this.motivationViewModel = motivationViewModel;
        this.currentReadingModeState = currentReadingModeState;
        this.readingBooksState = readingBooksState;
        this.activeBookIdState = activeBookIdState;
        this.sessionRunningState = sessionRunningState;
        this.sessionElapsedState = sessionElapsedState;
        this.shelvesVariantState = shelvesVariantState;
        this.recommendationsState = recommendationsState;
        this.recommendationSelectionState = recommendationSelectionState;
        this.dailyGoalVariantState = dailyGoalVariantState;
        this.todayVariantState = todayVariantState;
        this.smartSectionsState = smartSectionsState;
        this.miniStatsVariantState = miniStatsVariantState;
        this.rewardsState = rewardsState;
        this.motivationState = motivationState;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        u0.c_2 scope = (u0.c_2) o;
        n2.v_2 composer = (n2.v_2) o1;
        int changed = (Integer) o2;
        // When neither the 2 bit nor the 4 bit of changed is set, one of them is added from
        // composer.M(scope): 4 when it returns true, 2 otherwise. For example, changed 0 with M
        // true becomes 4, which later makes (changed & 0xe) == 4 and forces the surprise-book
        // callback to be rebuilt.
        if ((changed & 6) == 0) {
            changed |= composer.M(scope) ? 4 : 2;
        }
        // The body runs only when composer.E(...) returns true. Its second argument is false
        // exactly when changed & 0x13 equals 18, as with changed 18 or 22, and true for changed 4,
        // where the masked value is 0. Otherwise the else path calls composer.y() and no
        // composable runs.
        if (composer.E(changed & 1, (changed & 0x13) != 18)) {
            DashboardWidgetType type = config.getType();
            // The case numbers follow the switch map's entries rather than the ordinal itself; an
            // index that no case lists falls to default and throws.
            int widgetIndex = EnumSwitchMaps3.$SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardWidgetType[type.ordinal()];
            // Every cached callback below compares the value from composer.h() with this marker to
            // decide whether to build a new one and store it through composer.G.
            n2.j2_2 empty = n2.u_2.a;
            switch (widgetIndex) {
                case 1:
                    {
                        // Each outer branch opens with composer.N and ends with composer.F.
                        // Branches with a variant switch open a second N inside each variant case
                        // and close it before the outer F, so any added case must keep the calls
                        // paired.
                        composer.N(441484418);
                        DashboardCurrentReadingMode mode = (DashboardCurrentReadingMode) currentReadingModeState.getValue();
                        int modeIndex = EnumSwitchMaps3.$SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardCurrentReadingMode[mode.ordinal()];
                        // Mode indexes 1 and 3 share the single-book session card, index 2 shows
                        // the timer over the reading books list, and any other index throws.
                        switch (modeIndex) {
                            case 1:
                            case 3:
                                {
                                    composer.N(442437451);
                                    Book book = currentBook;
                                    // The session belongs to this book only while reading it
                                    boolean activeBook = reading && book != null
                                            && ((Number) activeBookIdState.getValue()).intValue() == book.getId();
                                    // The card gets the combined activeBook flag, while the
                                    // running and elapsed session values are passed whether or not
                                    // this book is the active one. For example, reading true, book
                                    // id 7 and active id 7 give true; active id 3 gives false, but
                                    // the same elapsed time is still passed.
                                    DashboardComposables.BookSessionCard(editing, book, activeBook,
                                            (Boolean) sessionRunningState.getValue(),
                                            ((Number) sessionElapsedState.getValue()).longValue(), onNavigate,
                                            onOpenSession, onOpenBook, composer, Book.$stable << 3);
                                    composer.F();
                                    break;
                                }
                            case 2:
                                composer.N(441578937);
                                // Unlike the card, the timer gets the whole list from
                                // readingBooksState, the raw active id and the reading flag
                                // instead of one combined boolean.
                                DashboardComposables.ReadingTimer(editing, (List) readingBooksState.getValue(),
                                        ((Number) activeBookIdState.getValue()).intValue(), reading,
                                        (Boolean) sessionRunningState.getValue(),
                                        ((Number) sessionElapsedState.getValue()).longValue(), onNavigate,
                                        onOpenSession, onOpenBook, composer, 0);
                                composer.F();
                                break;
                            default:
                                // The thrown value comes from v9.b_2.c with a branch-specific key
                                // and the composer; every default below follows this form.
                                throw v9.b_2.c(-817041896, composer);
                        }
                        composer.F();
                        break;
                    }
                case 2:
                    composer.N(443202345);
                    DashboardComposables.NavigationMenu(editing, onOpenBook, onOpenSession, onOpenMenu, composer, 0);
                    composer.F();
                    break;
                case 3:
                    {
                        composer.N(443572609);
                        // The shelves variant index picks ShelvesSection (1) or
                        // ShelvesSectionCompact (2); both get the same shelves list and editing
                        // flag.
                        DashboardShelvesVariant variant = (DashboardShelvesVariant) shelvesVariantState.getValue();
                        int variantIndex = EnumSwitchMaps3.$SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardShelvesVariant[variant.ordinal()];
                        switch (variantIndex) {
                            case 1:
                                {
                                    composer.N(443671406);
                                    // onShelfSelect is wrapped in an a2_2 with tag 4 here and tag
                                    // 5 in the compact case. The wrapper is rebuilt when
                                    // composer.M(onShelfSelect) returns true or the stored value
                                    // is the marker; otherwise the earlier one is reused.
                                    boolean invalid = composer.M(onShelfSelect);
                                    Object remembered = composer.h();
                                    if (invalid || remembered == empty) {
                                        remembered = new androidx.compose.foundation.layout.a2_2(onShelfSelect, 4);
                                        composer.G(remembered);
                                    }
                                    DashboardComposables.ShelvesSection(shelves, editing, (kh.l_2) remembered,
                                            composer, 0);
                                    composer.F();
                                    break;
                                }
                            case 2:
                                {
                                    composer.N(444065323);
                                    boolean invalid = composer.M(onShelfSelect);
                                    Object remembered = composer.h();
                                    if (invalid || remembered == empty) {
                                        remembered = new androidx.compose.foundation.layout.a2_2(onShelfSelect, 5);
                                        composer.G(remembered);
                                    }
                                    DashboardComposables.ShelvesSectionCompact(shelves, editing, (kh.l_2) remembered,
                                            composer, 0);
                                    composer.F();
                                    break;
                                }
                            default:
                                throw v9.b_2.c(-816974535, composer);
                        }
                        composer.F();
                        break;
                    }
                case 4:
                    {
                        composer.N(444524123);
                        // Every field is fetched with its own recommendationsState.getValue() call
                        // rather than from one local copy, so each field reads the holder again.
                        List<BookRecommendation> personalized = ((LibraryRecommendationSet) recommendationsState
                                .getValue()).getPersonalized();
                        List<ServerBookRecommendation> server = ((LibraryRecommendationSet) recommendationsState
                                .getValue()).getServer();
                        LibraryRecommendationSource source = ((LibraryRecommendationSet) recommendationsState
                                .getValue()).getSource();
                        boolean serverLoading = ((LibraryRecommendationSet) recommendationsState.getValue())
                                .isServerLoading();
                        boolean serverError = ((LibraryRecommendationSet) recommendationsState.getValue())
                                .getServerError();
                        ServerRecommendationStatus serverStatus = ((LibraryRecommendationSet) recommendationsState
                                .getValue()).getServerStatus();
                        long serverUpdatedAt = ((LibraryRecommendationSet) recommendationsState.getValue())
                                .getServerUpdatedAt();
                        boolean serverIsFromCache = ((LibraryRecommendationSet) recommendationsState.getValue())
                                .getServerIsFromCache();
                        Book surpriseBook = ((LibraryRecommendationSet) recommendationsState.getValue())
                                .getSurpriseBook();
                        // Three callbacks are built, each cached separately. onSelect wraps
                        // onRecommendationSelect in an a2_2 with tag 6. onSurpriseSelect captures
                        // scope, the callback and recommendationSelectionState. The third wraps
                        // bookViewModel in a RepositoryFactory with tag 7.
                        boolean invalid = composer.M(onRecommendationSelect);
                        Object remembered = composer.h();
                        if (invalid || remembered == empty) {
                            remembered = new androidx.compose.foundation.layout.a2_2(onRecommendationSelect, 6);
                            composer.G(remembered);
                        }
                        kh.l_2 onSelect = (kh.l_2) remembered;
                        // The surprise callback captures scope, so it is also rebuilt when the
                        // scope check set the 4 bit. The single | runs
                        // composer.M(onRecommendationSelect) even when the first test is already
                        // true.
                        boolean invalid2 = (changed & 0xe) == 4 | composer.M(onRecommendationSelect);
                        Object remembered2 = composer.h();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new androidx.compose.foundation.text.selection.j0_2(scope,
                                    onRecommendationSelect, recommendationSelectionState, 9);
                            composer.G(remembered2);
                        }
                        kh.l_2 onSurpriseSelect = (kh.l_2) remembered2;
                        // bookViewModel is checked with composer.m rather than M as for the
                        // callbacks, and the resulting wrapper is passed on as a kh.a_2.
                        boolean invalid3 = composer.m(bookViewModel);
                        Object remembered3 = composer.h();
                        if (invalid3 || remembered3 == empty) {
                            remembered3 = new RepositoryFactory(bookViewModel, 7);
                            composer.G(remembered3);
                        }
                        DashboardComposables.RecommendationSection(personalized, server, source, serverLoading,
                                serverError, serverStatus, serverUpdatedAt, serverIsFromCache, surpriseBook, onSelect,
                                onSurpriseSelect, (kh.a_2) remembered3, composer, Book.$stable << 24);
                        composer.F();
                        break;
                    }
                case 5:
                    {
                        composer.N(445842894);
                        // Both goal layouts take the same arguments, so the variant index only
                        // picks GoalProgressIndicator (1) or GoalProgressRing (2); dailyGoal is
                        // dereferenced here for its metric.
                        DashboardDailyGoalVariant variant = (DashboardDailyGoalVariant) dailyGoalVariantState.getValue();
                        int variantIndex = EnumSwitchMaps3.$SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardDailyGoalVariant[variant.ordinal()];
                        switch (variantIndex) {
                            case 1:
                                composer.N(445935925);
                                DashboardComposables.GoalProgressIndicator(editing, dailyGoal.metric, goalCurrent,
                                        goalTarget, goalStreak, goalFraction, composer, 0);
                                composer.F();
                                break;
                            case 2:
                                composer.N(446479758);
                                DashboardComposables.GoalProgressRing(editing, dailyGoal.metric, goalCurrent,
                                        goalTarget, goalStreak, goalFraction, composer, 0);
                                composer.F();
                                break;
                            default:
                                throw v9.b_2.c(-816901300, composer);
                        }
                        composer.F();
                        break;
                    }
                case 6:
                    {
                        composer.N(447071579);
                        // The today variant index picks ShimmerBlock (1) or ShimmerLine (2), both
                        // with the same four stats in the same order.
                        DashboardTodayVariant variant = (DashboardTodayVariant) todayVariantState.getValue();
                        int variantIndex = EnumSwitchMaps3.$SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardTodayVariant[variant.ordinal()];
                        switch (variantIndex) {
                            case 1:
                                composer.N(447158565);
                                DashboardComposables.ShimmerBlock(editing, todayStatA, todayStatB, todayStatC,
                                        todayStatD, composer, 0);
                                composer.F();
                                break;
                            case 2:
                                composer.N(447619070);
                                DashboardComposables.ShimmerLine(editing, todayStatA, todayStatB, todayStatC,
                                        todayStatD, composer, 0);
                                composer.F();
                                break;
                            default:
                                throw v9.b_2.c(-816861665, composer);
                        }
                        composer.F();
                        break;
                    }
                case 7:
                    {
                        composer.N(448120402);
                        // A non-empty list opens an inner group and draws SmartSectionsContent,
                        // with onNavigate wrapped in an a2_2 with tag 7. An empty list opens an
                        // inner group with another key and draws nothing. Either way, the two F
                        // calls after the if close the inner group and then the outer one.
                        if (!((List) smartSectionsState.getValue()).isEmpty()) {
                            composer.N(448171738);
                            List sections = (List) smartSectionsState.getValue();
                            boolean invalid = composer.M(onNavigate);
                            Object remembered = composer.h();
                            if (invalid || remembered == empty) {
                                remembered = new androidx.compose.foundation.layout.a2_2(onNavigate, 7);
                                composer.G(remembered);
                            }
                            DashboardComposables.SmartSectionsContent(sections, (kh.l_2) remembered, composer, 0);
                        } else {
                            composer.N(412658107);
                        }
                        composer.F();
                        composer.F();
                        break;
                    }
                case 8:
                    {
                        composer.N(448488806);
                        // The mini stats variant index picks roundedPanel (1) or roundedPanelSmall
                        // (2), both with the same four values.
                        DashboardMiniStatsVariant variant = (DashboardMiniStatsVariant) miniStatsVariantState.getValue();
                        int variantIndex = EnumSwitchMaps3.$SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardMiniStatsVariant[variant.ordinal()];
                        switch (variantIndex) {
                            case 1:
                                composer.N(448583790);
                                DashboardComposables.roundedPanel(editing, miniStatA, miniStatB, miniStatC, miniStatD,
                                        composer, 0);
                                composer.F();
                                break;
                            case 2:
                                composer.N(449037258);
                                DashboardComposables.roundedPanelSmall(editing, miniStatA, miniStatB, miniStatC,
                                        miniStatD, composer, 0);
                                composer.F();
                                break;
                            default:
                                throw v9.b_2.c(-816815948, composer);
                        }
                        composer.F();
                        break;
                    }
                case 9:
                    {
                        composer.N(449527957);
                        // Only the size of the rewards list reaches ProgressBar; for example,
                        // three rewards and a null nextReward pass 3 and a null title.
                        int size = ((List) rewardsState.getValue()).size();
                        String rewardTitle = nextReward != null ? nextReward.getTitle() : null;
                        DashboardComposables.ProgressBar(editing, rewardProgress, size, rewardTitle, onOpenRewards,
                                composer, 0);
                        composer.F();
                        break;
                    }
                case 10:
                    {
                        composer.N(449983378);
                        // The payload is read again for each field. A null payload yields null
                        // title, subtitle and quoteText and a false hasMotivation. A payload whose
                        // quote is null still yields its title and subtitle, with a null
                        // quoteText.
                        MotivationPayload payload = (MotivationPayload) motivationState.getValue();
                        String title = payload != null ? payload.title : null;
                        MotivationPayload payload1 = (MotivationPayload) motivationState.getValue();
                        String subtitle = payload1 != null ? payload1.subtitle : null;
                        MotivationPayload payload2 = (MotivationPayload) motivationState.getValue();
                        String quoteText = null;
                        if (payload2 != null) {
                            Quote quote = payload2.quote;
                            if (quote != null) {
                                quoteText = quote.getText();
                            }
                        }
                        boolean hasMotivation = (MotivationPayload) motivationState.getValue() != null;
                        // Two ServiceFactory callbacks over motivationViewModel, with tags 1 and
                        // 2, are cached separately; each is rebuilt when
                        // composer.m(motivationViewModel) returns true or the stored value is the
                        // marker.
                        boolean invalid = composer.m(motivationViewModel);
                        Object remembered = composer.h();
                        if (invalid || remembered == empty) {
                            remembered = new ServiceFactory(motivationViewModel, 1);
                            composer.G(remembered);
                        }
                        kh.a_2 onPrimary = (kh.a_2) remembered;
                        boolean invalid2 = composer.m(motivationViewModel);
                        Object remembered2 = composer.h();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new ServiceFactory(motivationViewModel, 2);
                            composer.G(remembered2);
                        }
                        // The first callback goes in as onPrimary and the second as the argument
                        // after it, and hasMotivation fills the final argument.
                        DashboardComposables.ActionButton(0, title, subtitle, quoteText, onPrimary,
                                (kh.a_2) remembered2, composer, hasMotivation);
                        composer.F();
                        break;
                    }
                default:
                    throw v9.b_2.c(-817037249, composer);
            }
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
