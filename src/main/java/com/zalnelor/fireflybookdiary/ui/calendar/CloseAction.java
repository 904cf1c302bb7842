/*
 * A zero-argument callback that runs one of several unrelated calendar, recording, search, goal,
 * suggestion, date-text and navigation actions, chosen by variant. Each of the five Object slots
 * is cast per branch to whatever that branch expects, so the constructor a caller uses and the
 * variant number must agree with the casts in invoke. Most branches read and write state objects
 * through getValue and setValue, or call the callbacks they were given, and then return qg.m0_2.a.
 * Variants 8 and 9 instead return a value built from their slots, and any variant above 9 falls
 * through to the navigation-or-purchase branch.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;

import animation.Helpers;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind;
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKt;
import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.GoalPeriod;
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind;
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionsKt;
import com.zalnelor.fireflybookdiary.data.ReadingGoal;

import app.navigation2.DiaryActionHandler;

import notification.AudioRecorder;
import app.notification.IsbnUtils;

import settings.RenderOptions;

import app.firefly.ui.BookSearchCoroutine;
import ui.BookViewModel;
import app.firefly.ui.CalendarScreensKt;
import app.firefly.ui.OneTimePurchaseAction;

import java.util.Locale;

/** Several small UI actions sharing one class; {@link #variant} selects which one runs. */
public final class CloseAction implements kh.a_2 {
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * The constructors take their arguments in differing orders and store them into differently
    * named slots. For example, here the third argument goes to fifth, so a caller must follow each
    * signature exactly rather than the slot names.
    */
   public CloseAction(Object first, Object second, Object fifth, n2.g2_2 third, n2.g2_2 fourth, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.third = third;
      this.fourth = fourth;
   }

   public CloseAction(Object first, n2.g2_2 third, n2.g2_2 fourth, n2.g2_2 second, n2.g2_2 fifth, int variant) {
      this.variant = variant;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
      this.fifth = fifth;
   }

   /**
    * This constructor always selects variant 0.
    */
   public CloseAction(kh.l_2 first, RenderOptions second, n2.g2_2 third, kh.a_2 fifth, n2.g2_2 fourth) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.fourth = fourth;
   }

   /**
    * This constructor always selects variant 1.
    */
   public CloseAction(n2.g2_2 third, kh.a_2 fifth, n2.g2_2 fourth, n2.g2_2 first, n2.g2_2 second) {
      this.variant = 1;
      this.third = third;
      this.fifth = fifth;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
   }

   public CloseAction(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * This constructor always selects variant 8, the date-text formatting branch.
    */
   public CloseAction(u1.m2_2 first, w1.x_2 second, w1.a0_2 fourth, Locale fifth, n2.g2_2 third) {
      this.variant = 8;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      String empty = "";
      qg.m0_2 unit = qg.m0_2.a;
      switch (this.variant) {
         // When enabled, this branch emits a HeaderShadowChange carrying the negation of the
         // current hdrReadMode, so a true mode is sent as false. Otherwise it hands the fallback
         // callback and its state to invokeOrSetTrue.
         case 0: {
            kh.l_2 onEvent = (kh.l_2)this.first;
            RenderOptions options = (RenderOptions)this.second;
            n2.g2_2 enabledState = (n2.g2_2)this.third;
            kh.a_2 fallback = (kh.a_2)this.fifth;
            n2.g2_2 fallbackState = (n2.g2_2)this.fourth;
            if ((Boolean)enabledState.getValue()) {
               onEvent.invoke(new HeaderShadowChange(!options.hdrReadMode));
            } else {
               CalendarHelpers.invokeOrSetTrue(fallback, fallbackState);
            }

            return unit;
         }
         // When not enabled, this branch takes the same fallback path as variant 0. Otherwise it
         // copies a non-null pending style into the style state and leaves the style state
         // unchanged when nothing is pending.
         case 1: {
            n2.g2_2 enabledState = (n2.g2_2)this.third;
            kh.a_2 fallback = (kh.a_2)this.fifth;
            n2.g2_2 fallbackState = (n2.g2_2)this.fourth;
            n2.g2_2 pendingStyleState = (n2.g2_2)this.first;
            n2.g2_2 styleState = (n2.g2_2)this.second;
            if (!(Boolean)enabledState.getValue()) {
               CalendarHelpers.invokeOrSetTrue(fallback, fallbackState);
            } else {
               CalendarStyle style = (CalendarStyle)pendingStyleState.getValue();
               if (style != null) {
                  styleState.setValue(style);
               }
            }
            return unit;
         }
         // This branch stops and resets a recording. Any Throwable from stop is swallowed, so the
         // reset below always runs even if stopping fails.
         case 2: {
            AudioRecorder recorder = (AudioRecorder)this.first;
            n2.g2_2 recordingState = (n2.g2_2)this.third;
            n2.g2_2 pathState = (n2.g2_2)this.fourth;
            n2.g2_2 durationState = (n2.g2_2)this.second;
            n2.g2_2 visibleState = (n2.g2_2)this.fifth;

            try {
               if ((Boolean)recordingState.getValue()) {
                  recorder.stop();
               }
            } catch (Throwable ignored) {
            }

            // The state is reset in this order: recording off, any recorded path discarded, then
            // path null, duration 0 and visibility off.
            Boolean off = Boolean.FALSE;
            recordingState.setValue(off);
            String path = (String)pathState.getValue();
            if (path != null) {
               recorder.getClass();
               AudioRecorder.discard(path);
            }

            pathState.setValue(null);
            durationState.setValue(0);
            visibleState.setValue(off);
            return unit;
         }
         // This branch runs a book search. It uses the text of queryState after z0, and falls back
         // to fallbackQueryState when h0 holds for it; if h0 still holds, nothing at all happens.
         case 3: {
            BookViewModel viewModel = (BookViewModel)this.first;
            n2.g2_2 queryState = (n2.g2_2)this.third;
            n2.g2_2 fallbackQueryState = (n2.g2_2)this.fourth;
            n2.g2_2 visibleState = (n2.g2_2)this.second;
            n2.g2_2 secondaryState = (n2.g2_2)this.fifth;
            String query = kotlin.text.o_2.z0((String)queryState.getValue()).toString();
            if (kotlin.text.o_2.h0(query)) {
               query = kotlin.text.o_2.z0((String)fallbackQueryState.getValue()).toString();
            }

            if (!kotlin.text.o_2.h0(query)) {
               CalendarScreensKt.setVisibleFlag(visibleState, false);
               viewModel.onManualSearch();
               // For a query that IsbnUtils.matches, the primary and secondary parts are written
               // back into their states, with an empty string replacing a null part.
               if (IsbnUtils.matches(query)) {
                  String primary = IsbnUtils.primaryPart(query);
                  fallbackQueryState.setValue(primary == null ? "" : primary);
                  String secondary = IsbnUtils.secondaryPart(query);
                  secondaryState.setValue(secondary != null ? secondary : empty);
               }

               String normalized = BookViewModel.normalizeQuery(query);
               // Normalized queries shorter than two characters stop here. By then the visibility
               // flag has been cleared and onManualSearch has been called, but no new search is
               // started.
               if (normalized.length() >= 2) {
                  viewModel.clearSearchResults();
                  viewModel.clearSearchMessages();
                  // The generation counter is bumped before launching, and the new value is
                  // captured and handed to BookSearchCoroutine, so each launch receives its own
                  // generation number.
                  viewModel.searchGeneration = viewModel.searchGeneration + 1L;
                  long generation = viewModel.searchGeneration;
                  viewModel.searchRequestCount = viewModel.searchRequestCount + 1L;
                  vh.h2_2 activeJob = viewModel.activeJob;
                  if (activeJob != null) {
                     activeJob.cancel(null);
                  }

                  viewModel.searchJob = vh.k0_2.r(androidx.lifecycle.x0_2.i(viewModel), null, new BookSearchCoroutine(viewModel, generation, normalized, null, 0), 3);
               }
            }

            return unit;
         }
         // This branch saves a goal. Nothing is saved when U returns null for the target text, and
         // any target below 1 is raised to 1, so 0 or -5 become 1.
         case 4: {
            kh.l_2 onSave = (kh.l_2)this.first;
            ReadingGoal goal = (ReadingGoal)this.second;
            n2.q4_2 targetState = (n2.g2_2)this.third;
            n2.q4_2 periodState = (n2.g2_2)this.fourth;
            n2.q4_2 metricState = (n2.g2_2)this.fifth;
            Integer target = kotlin.text.v_2.U((String)targetState.getValue());
            if (target != null) {
               int amount = target;
               if (target < 1) {
                  amount = 1;
               }

               String goalId;
               if (goal != null) {
                  goalId = goal.getId();
               } else {
                  goalId = null;
               }

               // An edited goal keeps its id and createdAt. A new goal gets the id "goal_"
               // followed by the current millisecond time, and uses that moment as its creation
               // time.
               String id = goalId;
               if (goalId == null) {
                  long now = System.currentTimeMillis();
                  id = Helpers.concat("goal_", now);
               }

               GoalPeriod period = (GoalPeriod)periodState.getValue();
               GoalMetric metric = (GoalMetric)metricState.getValue();
               long createdAt;
               if (goal != null) {
                  createdAt = goal.getCreatedAt();
               } else {
                  createdAt = System.currentTimeMillis();
               }

               onSave.invoke(new ReadingGoal(id, period, metric, amount, true, createdAt));
            }

            return unit;
         }
         // This branch starts a recording. checkSelfPermission returning 0 means the record-audio
         // permission is granted; a null path from start leaves both states untouched.
         case 5: {
            Context context = (Context)this.first;
            AudioRecorder recorder = (AudioRecorder)this.second;
            g.j_2 permissionLauncher = (g.j_2)this.fifth;
            n2.g2_2 pathState = (n2.g2_2)this.third;
            n2.g2_2 recordingState = (n2.g2_2)this.fourth;
            if (androidx.core.content.c_2.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
               String path = recorder.start();
               if (path != null) {
                  pathState.setValue(path);
                  recordingState.setValue(Boolean.TRUE);
               }
            } else {
               permissionLauncher.x("android.permission.RECORD_AUDIO");
            }

            return unit;
         }
         // Variants 6 and 7 replace the active suggestion or taxonomy fragment in the text with
         // the chosen value, then reset the query to an empty string.
         case 6: {
            kh.l_2 onChange = (kh.l_2)this.first;
            String text = (String)this.second;
            String suggestion = (String)this.third;
            MetadataSuggestionKind kind = (MetadataSuggestionKind)this.fourth;
            kh.l_2 onQueryChange = (kh.l_2)this.fifth;
            onChange.invoke(MetadataSuggestionsKt.replaceActiveMetadataSuggestion(text, suggestion, kind));
            onQueryChange.invoke("");
            return unit;
         }
         case 7: {
            kh.l_2 onChange = (kh.l_2)this.first;
            String text = (String)this.second;
            String suggestion = (String)this.third;
            CatalogTaxonomyKind kind = (CatalogTaxonomyKind)this.fourth;
            kh.l_2 onQueryChange = (kh.l_2)this.fifth;
            onChange.invoke(CatalogTaxonomyKt.replaceActiveTaxonomyQuery(text, suggestion, kind));
            onQueryChange.invoke("");
            return unit;
         }
         // This branch formats date text. A non-empty input is converted through the calendar
         // model with the date format and locale and then passed to the formatter; an empty input
         // yields an empty string.
         case 8: {
            u1.m2_2 formatter = (u1.m2_2)this.first;
            w1.x_2 calendarModel = (w1.x_2)this.second;
            w1.a0_2 dateFormat = (w1.a0_2)this.fourth;
            Locale locale = (Locale)this.fifth;
            n2.q4_2 textState = (n2.g2_2)this.third;
            String formatted;
            if (((p4.a0_2)textState.getValue()).a.b.length() > 0) {
               formatted = formatter.a(calendarModel.e(((p4.a0_2)textState.getValue()).a.b, dateFormat.c, locale), locale);
            } else {
               formatted = empty;
            }

            return n2.b_2.m(formatted);
         }
         case 9:
            return new u1.y3_2((Long)this.first, (Long)this.second, (qh.h_2)this.third, 0, (u1.a9_2)this.fourth, (Locale)this.fifth);
         // This branch also serves every variant above 9. If either flag is set, it navigates to
         // "profile" with options built from DiaryActionHandler(1); otherwise it launches
         // OneTimePurchaseAction in the view model's scope.
         default: {
            a7.w0_2 navController = (a7.w0_2)this.first;
            BookViewModel viewModel = (BookViewModel)this.second;
            MainActivity activity = (MainActivity)this.fifth;
            n2.q4_2 firstFlagState = (n2.g2_2)this.third;
            n2.q4_2 secondFlagState = (n2.g2_2)this.fourth;
            int defaultFlag = MainActivity.DEFAULT_FLAG;
            if ((Boolean)firstFlagState.getValue() || (Boolean)secondFlagState.getValue()) {
               DiaryActionHandler optionsBuilder = new DiaryActionHandler(1);
               navController.getClass();
               a7.w0_2.n(navController, "profile", kotlin.text.p_2.D(optionsBuilder), 4);
            } else {
               vh.k0_2.r(androidx.lifecycle.x0_2.i(viewModel), null, new OneTimePurchaseAction(viewModel, activity, null, 1), 3);
            }

            return unit;
         }
      }
   }
}
