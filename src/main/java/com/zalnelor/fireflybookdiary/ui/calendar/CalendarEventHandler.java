/*
 * Implements four unrelated callbacks in one class, chosen by kind: filling a lazy list, reacting
 * to a book change with a toast, filtering date text input, and registering a menu-state observer.
 * The general eight-argument constructor takes any kind, while the two seven-argument constructors
 * fix kind 1 (book change) and kind 2 (date input). The seven object slots are untyped, and what
 * each slot holds depends entirely on kind; invoke casts them back in the matching case.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.z2_2;
import androidx.lifecycle.x_2;
import com.zalnelor.fireflybookdiary.MainActivity;
import compose.EffectScope;
import app.compose.MutableStateValue;
import compose.ObservedState;
import core.UnitValue;
import dates.DateInputFormat;
import dates.DateParser;
import dates.ParsedDate;
import functions.Action;
import functions.Callback;
import lambdas.TrackedLambda;
import layouts.LazyItems;
import material.DateInputFormatter;
import app.navigation2.MenuStateObserver;
import screens.BookReadingStatus;
import scroll.ScrollStateHolder;
import textinput.InputValue;

import java.util.List;
import java.util.Locale;

public final class CalendarEventHandler implements Callback {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public final Object quaternary;
    public final Object callback;
    public final Object stateHolder;
    public final Object extraState;

    /**
     * The parameter order here is primary, tertiary, secondary, which differs from the field
     * order, so callers must pass the arguments in this exact order.
     */
    public CalendarEventHandler(Object primary, Object tertiary, Object secondary, Object quaternary, Object stateHolder, Object callback, Object extraState, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.stateHolder = stateHolder;
        this.callback = callback;
        this.extraState = extraState;
    }

    public CalendarEventHandler(DateInputFormat inputFormat, MutableStateValue digitsState, Callback onDateChanged, DateParser dateParser, Locale locale, DateInputFormatter formatter, MutableStateValue previousValue) {
        this.kind = 2;
        this.primary = inputFormat;
        this.tertiary = digitsState;
        this.callback = onDateChanged;
        this.secondary = dateParser;
        this.quaternary = locale;
        this.stateHolder = formatter;
        this.extraState = previousValue;
    }

    /**
     * Builds kind 1: the book-change handler that resets two states, shows a toast and forwards
     * positive book ids.
     */
    public CalendarEventHandler(Context context, BookReadingStatus status, String successMessage, String otherMessage, Callback onBookChanged, MutableStateValue firstState, MutableStateValue secondState) {
        this.kind = 1;
        this.primary = context;
        this.secondary = status;
        this.tertiary = successMessage;
        this.quaternary = otherMessage;
        this.callback = onBookChanged;
        this.stateHolder = firstState;
        this.extraState = secondState;
    }

    @Override
    public Object invoke(Object arg1) {
        int kind = this.kind;

        int i = 0;
        switch (kind) {
            // The list is built in a fixed order: a header item, then either one placeholder item
            // or one item per book, then a trailing item.
            case 0:
                List list = (List) this.primary;
                String text = (String) this.tertiary;
                CalendarDaySummaryUi dailySummary = (CalendarDaySummaryUi) this.secondary;
                Action onAction = (Action) this.quaternary;
                ScrollStateHolder scrollState = (ScrollStateHolder) this.stateHolder;
                Callback onSelect = (Callback) this.callback;
                Callback onReorder = (Callback) this.extraState;
                LazyItems lazyListScope = (LazyItems) arg1;
                lazyListScope.getClass();
                CalendarContentLambda5 calendarContentLambda5 = new CalendarContentLambda5(text, dailySummary, onAction, 1);
                LazyItems.addItem(lazyListScope, null, new TrackedLambda(calendarContentLambda5, true, -1626490336), 3);
                // An empty list adds a single cached placeholder slot instead of zero book items.
                if (list.isEmpty()) {
                    LazyItems.addItem(lazyListScope, null, ComposableLambdaCache.slotLambda25, 3);
                } else {
                    int size = list.size();
                    IndexGetterLambda indexGetterLambda = new IndexGetterLambda(list, 1);
                    CalendarBookItemLambda calendarBookItemLambda = new CalendarBookItemLambda(list, scrollState, onSelect, onReorder);
                    // The index getter and the item lambda share the same list, so the item count
                    // comes from the list size read just before.
                    lazyListScope.addItems(size, null, indexGetterLambda, new TrackedLambda(calendarBookItemLambda, true, -632812321));
                }
                LazyItems.addItem(lazyListScope, null, ComposableLambdaCache.slotLambda27, 3);
                return UnitValue.INSTANCE;
            case 1:
                Context context = (Context) this.primary;
                BookReadingStatus status = (BookReadingStatus) this.secondary;
                String successMsg = (String) this.tertiary;
                String errorMsg = (String) this.quaternary;
                Callback onBookChanged = (Callback) this.callback;
                MutableStateValue backgroundUri = (MutableStateValue) this.stateHolder;
                MutableStateValue staticHighlightColor = (MutableStateValue) this.extraState;
                Integer num = (Integer) arg1;
                int bookId = num.intValue();


                // Both states are cleared before the toast and before the callback.
                backgroundUri.setValue(null);
                staticHighlightColor.setValue(null);

                // The success message is shown only for COMPLETED; every other status, including
                // null, shows the other message. Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, status == BookReadingStatus.COMPLETED ? successMsg : errorMsg, 0).show();

                // Ids of 0 or below are not forwarded, although the states are still cleared and
                // the toast is still shown.
                if (bookId > 0) {
                    onBookChanged.invoke(num);
                }
                return UnitValue.INSTANCE;
            case 2:
                DateInputFormat metrics = (DateInputFormat) this.primary;
                MutableStateValue digitsState = (MutableStateValue) this.tertiary;
                Callback call = (Callback) this.callback;
                DateParser dateTimeFormat = (DateParser) this.secondary;
                Locale appLocale = (Locale) this.quaternary;
                DateInputFormatter datePatternTransformation = (DateInputFormatter) this.stateHolder;
                MutableStateValue prevLayoutResult = (MutableStateValue) this.extraState;

                InputValue layoutResult = (InputValue) arg1;
                String text2 = layoutResult.content.text;
                // Text longer than the pattern is dropped silently. For example, with an
                // 8-character pattern, 9 characters leave every state as it was.
                if (text2.length() <= metrics.pattern.length()) {
                    // Only digits are accepted; anything else leaves the state untouched.
                    while (i < text2.length()) {
                        if (Character.isDigit(text2.charAt(i))) {
                            i++;
                        } else {
                            return UnitValue.INSTANCE;
                        }
                    }
                    // The raw input is stored only after it has passed both the length check and
                    // the digit check.
                    prevLayoutResult.setValue(layoutResult);
                    String trimmed = kotlin.text.o_2.z0(text2).toString();
                    // A partial entry such as "1203" against an 8-character pattern clears
                    // digitsState and reports null, so a half-typed date never reaches the parser.
                    if (trimmed.length() == 0 || trimmed.length() < metrics.pattern.length()) {
                        digitsState.setValue("");
                        call.invoke(null);
                    } else {
                        ParsedDate d = dateTimeFormat.parse(trimmed, metrics.pattern, appLocale);
                        digitsState.setValue(datePatternTransformation.format(d, appLocale));
                        call.invoke(((CharSequence) digitsState.getValue()).length() != 0 || d == null ? null : Long.valueOf(d.millis));
                    }
                }
                return UnitValue.INSTANCE;
            default:
                x_2 owner = (x_2) this.primary;
                ObservedState currentRoute = (ObservedState) this.tertiary;
                MutableStateValue filteredBooks = (MutableStateValue) this.secondary;
                MutableStateValue showPhone = (MutableStateValue) this.quaternary;
                MutableStateValue showCollection = (MutableStateValue) this.stateHolder;
                ObservedState storyUri = (ObservedState) this.callback;
                MutableStateValue lifecycleOwnerRef = (MutableStateValue) this.extraState;

                EffectScope effectScope = (EffectScope) arg1;
                int marker = MainActivity.stateMarker;

                // The observer shares the route, the books state, the two visibility states, the
                // story state and the owner-reference state with the caller.
                MenuStateObserver observer = new MenuStateObserver(currentRoute, filteredBooks, showPhone, showCollection, storyUri, lifecycleOwnerRef);
                owner.a().a(observer);
                // The returned object holds both the owner and the observer; 13 is passed as its
                // first argument.
                return new z2_2(13, owner, observer);
        }
    }
}
