/*
 * Fills a column with the dashboard's sections in a fixed order. First comes a navigation-badge
 * block, then a preference gate only while $isReady holds true, then one message card, then one
 * block for each enabled widget config. Almost every captured value is passed unchanged into the
 * content objects for those sections. The class itself reads only $isReady, $messageListState and
 * $widgetConfigs. The message card's message is chosen here from the current messages state, using
 * the wall clock to drop messages whose home dismissal has not yet expired.
 */
package app.firefly.ui;

import android.content.SharedPreferences;

import app.filter.BookFilter;
import app.message.FireflyMessagesUiState;
import app.message.FireflyMessagesViewModel;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig;
import com.zalnelor.fireflybookdiary.data.Reward;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import java.util.ArrayList;
import java.util.List;

/**
 * Invoked with the column scope as its single argument. All state is the final fields set once by
 * the constructor.
 */
public final class DashboardContent3 implements kh.l_2 {
    public final int $content;
    public final kh.a_2 $onClick;
    public final BookFilter $onAction;
    public final FireflyMessagesViewModel $messageSource;
    public final boolean $showOnboarding;
    public final n2.g2_2 $loadingState;
    public final kh.a_2 $onLongPress;
    public final boolean $showTips;
    /**
     * Declared as n2.q4_2 but assigned an n2.g2_2 by the constructor, so g2_2 must be assignable
     * to q4_2. This class only calls getValue on these holders.
     */
    public final n2.q4_2 $bookState;
    public final n2.q4_2 $profileState;
    public final n2.q4_2 $goalState;
    /**
     * Must hold a FireflyMessagesUiState. invoke casts its value to that type and reads the active
     * messages, home dismissal times and read ids from it.
     */
    public final n2.q4_2 $messageListState;
    public final n2.q4_2 $settingsState;
    /**
     * Must hold a non-null Boolean. It decides whether the preference gate is added, and the gate
     * also receives this same holder.
     */
    public final n2.g2_2 $isReady;
    public final boolean $debugMode;
    public final kh.a_2 $onTap;
    public final kh.a_2 $onDismiss;
    public final kh.a_2 $onNavigate;
    public final SharedPreferences $prefs;
    public final n2.g2_2 $pinnedState;
    public final n2.g2_2 $dismissedState;
    public final kh.a_2 $onMessageClick;
    public final kh.l_2 $onMessageDismiss;
    public final n2.q4_2 $unreadState;
    public final n2.g2_2 $mutedState;
    public final n2.g2_2 $streakState;
    /**
     * Must hold a List of DashboardWidgetConfig. The unchecked cast in invoke only fails, with
     * ClassCastException, when an element of another type is reached in the loop.
     */
    public final n2.q4_2 $widgetConfigs;
    public final boolean $showWidgets;
    public final kh.l_2 $onWidgetToggle;
    public final kh.a_2 $onWidgetEdit;
    public final kh.a_2 $onWidgetReorder;
    public final Book $currentBook;
    public final kh.a_2 $onBookOpen;
    public final List $prefetchRefreshables;
    public final kh.l_2 $onWidgetAdd;
    public final kh.l_2 $onWidgetRemove;
    public final BookViewModel $viewModel;
    public final DashboardDailyGoalUi $goalUi;
    /**
     * This value and the int and float sizes after it are passed only to the widget blocks, in the
     * order the DashboardWidgetContent constructor expects.
     */
    public final int $statusBarHeight;
    public final int $compactOnboarding;
    public final int $compactToolbar;
    public final float $profileScale;
    public final int $toolbarIconSize;
    public final int $profileIconSize;
    public final int $toolbarTextSize;
    public final int $toolbarButtonSize;
    public final int $statusBarDecorTopPadding;
    public final int $gridSize;
    public final int $toolbarIconPadding;
    public final int $iconButtonSize;
    public final Reward $badgePopupReward;
    public final kh.a_2 $onPopupReward;
    public final n2.q4_2 $featuredBookState;
    public final n2.q4_2 $profileStatsState;
    public final n2.g2_2 $wishlistState;
    public final n2.g2_2 $currentlyReadingState;
    public final n2.g2_2 $sessionState;
    public final n2.q4_2 $nextState;
    public final n2.q4_2 $shelfState;
    public final n2.g2_2 $libraryState;
    public final n2.q4_2 $filterState;
    public final n2.q4_2 $sortState;
    public final n2.q4_2 $searchState;
    public final n2.q4_2 $tagState;
    public final n2.g2_2 $authorState;

    /**
     * Stores each argument in the field of the same name with plain assignment. Nothing is checked
     * or copied, so the list and state holders stay shared with the caller.
     */
    public DashboardContent3(int $content, kh.a_2 $onClick, BookFilter $onAction, FireflyMessagesViewModel $messageSource, boolean $showOnboarding, n2.g2_2 $loadingState, kh.a_2 $onLongPress, boolean $showTips, n2.g2_2 $bookState, n2.g2_2 $profileState, n2.g2_2 $goalState, n2.g2_2 $messageListState, n2.g2_2 $settingsState, n2.g2_2 $isReady, boolean $debugMode, kh.a_2 $onTap, kh.a_2 $onDismiss, kh.a_2 $onNavigate, SharedPreferences $prefs, n2.g2_2 $pinnedState, n2.g2_2 $dismissedState, kh.a_2 $onMessageClick, kh.l_2 $onMessageDismiss, n2.g2_2 $unreadState, n2.g2_2 $mutedState, n2.g2_2 $streakState, n2.g2_2 $widgetConfigs, boolean $showWidgets, kh.l_2 $onWidgetToggle, kh.a_2 $onWidgetEdit, kh.a_2 $onWidgetReorder, Book $currentBook, kh.a_2 $onBookOpen, List $prefetchRefreshables, kh.l_2 $onWidgetAdd, kh.l_2 $onWidgetRemove, BookViewModel $viewModel, DashboardDailyGoalUi $goalUi, int $statusBarHeight, int $compactOnboarding, int $compactToolbar, float $profileScale, int $toolbarIconSize, int $profileIconSize, int $toolbarTextSize, int $toolbarButtonSize, int $statusBarDecorTopPadding, int $gridSize, int $toolbarIconPadding, int $iconButtonSize, Reward $badgePopupReward, kh.a_2 $onPopupReward, n2.g2_2 $featuredBookState, n2.g2_2 $profileStatsState, n2.g2_2 $wishlistState, n2.g2_2 $currentlyReadingState, n2.g2_2 $sessionState, n2.g2_2 $nextState, n2.g2_2 $shelfState, n2.g2_2 $libraryState, n2.g2_2 $filterState, n2.g2_2 $sortState, n2.g2_2 $searchState, n2.g2_2 $tagState, n2.g2_2 $authorState) {
        this.$content = $content;
        this.$onClick = $onClick;
        this.$onAction = $onAction;
        this.$messageSource = $messageSource;
        this.$showOnboarding = $showOnboarding;
        this.$loadingState = $loadingState;
        this.$onLongPress = $onLongPress;
        this.$showTips = $showTips;
        this.$bookState = $bookState;
        this.$profileState = $profileState;
        this.$goalState = $goalState;
        this.$messageListState = $messageListState;
        this.$settingsState = $settingsState;
        this.$isReady = $isReady;
        this.$debugMode = $debugMode;
        this.$onTap = $onTap;
        this.$onDismiss = $onDismiss;
        this.$onNavigate = $onNavigate;
        this.$prefs = $prefs;
        this.$pinnedState = $pinnedState;
        this.$dismissedState = $dismissedState;
        this.$onMessageClick = $onMessageClick;
        this.$onMessageDismiss = $onMessageDismiss;
        this.$unreadState = $unreadState;
        this.$mutedState = $mutedState;
        this.$streakState = $streakState;
        this.$widgetConfigs = $widgetConfigs;
        this.$showWidgets = $showWidgets;
        this.$onWidgetToggle = $onWidgetToggle;
        this.$onWidgetEdit = $onWidgetEdit;
        this.$onWidgetReorder = $onWidgetReorder;
        this.$currentBook = $currentBook;
        this.$onBookOpen = $onBookOpen;
        this.$prefetchRefreshables = $prefetchRefreshables;
        this.$onWidgetAdd = $onWidgetAdd;
        this.$onWidgetRemove = $onWidgetRemove;
        this.$viewModel = $viewModel;
        this.$goalUi = $goalUi;
        this.$statusBarHeight = $statusBarHeight;
        this.$compactOnboarding = $compactOnboarding;
        this.$compactToolbar = $compactToolbar;
        this.$profileScale = $profileScale;
        this.$toolbarIconSize = $toolbarIconSize;
        this.$profileIconSize = $profileIconSize;
        this.$toolbarTextSize = $toolbarTextSize;
        this.$toolbarButtonSize = $toolbarButtonSize;
        this.$statusBarDecorTopPadding = $statusBarDecorTopPadding;
        this.$gridSize = $gridSize;
        this.$toolbarIconPadding = $toolbarIconPadding;
        this.$iconButtonSize = $iconButtonSize;
        this.$badgePopupReward = $badgePopupReward;
        this.$onPopupReward = $onPopupReward;
        this.$featuredBookState = $featuredBookState;
        this.$profileStatsState = $profileStatsState;
        this.$wishlistState = $wishlistState;
        this.$currentlyReadingState = $currentlyReadingState;
        this.$sessionState = $sessionState;
        this.$nextState = $nextState;
        this.$shelfState = $shelfState;
        this.$libraryState = $libraryState;
        this.$filterState = $filterState;
        this.$sortState = $sortState;
        this.$searchState = $searchState;
        this.$tagState = $tagState;
        this.$authorState = $authorState;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope arrives as Object and is cast to u0.z_2. getClass throws NullPointerException
        // for a null scope before any section is added.
        u0.z_2 $this$Column = (u0.z_2) scope;
        $this$Column.getClass();
        // The badge block is added on every call, before any conditional section, so it always
        // stays first in the column.
        NavigationBadgeContent it = new NavigationBadgeContent(this.$content, this.$onClick, this.$onAction, this.$messageSource, this.$showOnboarding, this.$loadingState, this.$onLongPress, this.$showTips, this.$bookState, this.$profileState, this.$goalState, this.$messageListState, this.$settingsState);
        // Each section is wrapped in a w2.c_2 with its own fixed integer key and the flag true,
        // then added through u0.z_2.b with null and 3 as the other arguments.
        u0.z_2.b($this$Column, null, new w2.c_2(it, true, 992831338), 3);
        // When this is false, the gate is left out for this pass and the message card directly
        // follows the badge block.
        if (((Boolean) this.$isReady.getValue()).booleanValue()) {
            PreferenceGateContent it2 = new PreferenceGateContent(this.$showOnboarding, this.$debugMode, this.$onTap, this.$onDismiss, this.$onNavigate, this.$prefs, this.$isReady);
            u0.z_2.b($this$Column, null, new w2.c_2(it2, true, -156650129), 3);
        }
        // Read fresh on every invoke, so message selection always reflects the current state.
        // getClass throws NullPointerException if the state is null.
        FireflyMessagesUiState messageState = (FireflyMessagesUiState) this.$messageListState.getValue();
        messageState.getClass();
        // A single clock reading is used for all messages, so they are all compared against the
        // same instant.
        long nowMillis = System.currentTimeMillis();
        ArrayList activeMessages = messageState.getActiveMessages();
        ArrayList visibleMessages = new ArrayList<>();
        for (Object element : activeMessages) {
            FireflyMessageDto message = (FireflyMessageDto) element;
            Long dismissedUntil = (Long) messageState.homeDismissedUntil.get(message.getId());
            // A message with no dismissal entry counts as dismissed until 0 and is visible.
            // Otherwise it shows again once its stored time is at or before now. Example:
            // dismissedUntil 1000 with now 1000 shows it; with now 999 it stays hidden.
            if ((dismissedUntil != null ? dismissedUntil.longValue() : 0L) <= nowMillis) {
                visibleMessages.add(element);
            }
        }
        // Prefer a pinned message, otherwise the first visible one that is not read yet
        FireflyMessageDto shownMessage = null;
        // First pass: the earliest pinned visible message wins, whether or not it has been read.
        for (Object element : visibleMessages) {
            if (((FireflyMessageDto) element).getPinned()) {
                shownMessage = (FireflyMessageDto) element;
                break;
            }
        }
        if (shownMessage == null) {
            // Runs only when no pinned message is visible, taking the first unpinned message whose
            // id is not in readIds. If every visible message is read, shownMessage stays null and
            // is still passed on.
            for (Object element : visibleMessages) {
                FireflyMessageDto message = (FireflyMessageDto) element;
                if (!message.getPinned() && !CommonHelpers.containsMessageId(message, messageState.readIds)) {
                    shownMessage = message;
                    break;
                }
            }
        }
        // The message card is added on every call, even when shownMessage is null because no
        // message qualifies.
        BookDetailLambda it3 = new BookDetailLambda(shownMessage, this.$prefs, this.$pinnedState, this.$messageSource, this.$onAction, this.$showOnboarding, this.$loadingState, this.$dismissedState, this.$onMessageClick, this.$onMessageDismiss, this.$messageListState, this.$unreadState, this.$mutedState, this.$streakState);
        u0.z_2.b($this$Column, null, new w2.c_2(it3, true, 381926163), 3);
        // Widget blocks follow the config list's order, and disabled configs add nothing. Example:
        // configs [A enabled, B disabled, C enabled] yield blocks for A, then C.
        for (DashboardWidgetConfig widget : (List<DashboardWidgetConfig>) this.$widgetConfigs.getValue()) {
            if (widget.isEnabled()) {
                // Every enabled widget receives the same shared callbacks, sizes and states. These
                // include $content, $onAction and $settingsState, which earlier sections also
                // receive.
                DashboardWidgetContent it4 = new DashboardWidgetContent(widget, this.$showTips, this.$showWidgets, this.$onWidgetToggle, this.$onWidgetEdit, this.$onWidgetReorder, this.$currentBook, this.$onBookOpen, this.$prefetchRefreshables, this.$onWidgetAdd, this.$onWidgetRemove, this.$viewModel, this.$goalUi, this.$statusBarHeight, this.$compactOnboarding, this.$compactToolbar, this.$profileScale, this.$toolbarIconSize, this.$profileIconSize, this.$content, this.$toolbarTextSize, this.$toolbarButtonSize, this.$statusBarDecorTopPadding, this.$gridSize, this.$toolbarIconPadding, this.$iconButtonSize, this.$badgePopupReward, this.$onPopupReward, this.$onAction, this.$featuredBookState, this.$profileStatsState, this.$wishlistState, this.$currentlyReadingState, this.$sessionState, this.$nextState, this.$shelfState, this.$libraryState, this.$filterState, this.$sortState, this.$searchState, this.$tagState, this.$authorState, this.$settingsState);
                u0.z_2.b($this$Column, null, new w2.c_2(it4, true, 2113113927), 3);
            }
        }
        // Returns the unit value; adding sections to the column is the only effect.
        return qg.m0_2.a;
    }
}
