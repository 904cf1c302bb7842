/*
 * Supplies thirty small composable content blocks behind one Function3 and picks which one to emit
 * from the integer fixed at construction. invoke receives the scope receiver, the Composer and a
 * change bitmask. Each branch casts these, rejects a null scope, and then either emits its content
 * or skips the group. Most branches emit one text label from a string resource, and a few put an
 * icon before the label. Cases 1 and 14 build a vector icon on first use and keep it in a static
 * field, and the ColumnScope branches show an empty-state view or quotes content.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import androidx.camera.core.impl.g2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.s2_2;
import animation.Helpers;
import app.calendar.EmptyStateView;
import app.compose.Composer;
import app.firefly.ui.QuotesUi;
import app.functions.Function3;
import app.material.IconComposables;
import app.material.TextComposables;
import app.resources.AppHelpers;
import b3.ModifierCompanion;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import db.AudioQuoteIcons;
import i3.Color2;
import i3.SolidBrush;
import o4.TextOverflow;
import org.jsoup.helper.j_2;
import p3.IconResource;
import p3.ImageVectorBuilder;
import p3.VectorDefaults;
import qg.Unit;
import ra.LabIcons;
import u0.ColumnScope;
import u3.EmptyStateIcons;
import ub.ChannelFactory;

/**
 * Implements the three-argument function type, so an instance can be passed wherever content
 * taking a scope, a Composer and change flags is expected. Which block is composed depends only on
 * variant, and the instance holds no other state, so one instance can be invoked any number of
 * times.
 */
public final class ScreenContentLambda2 implements Function3 {
   /**
    * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other value,
    * negative or larger, falls through to default, which expects a ColumnScope receiver.
    */
   public final int variant;

   /**
    * No range check is made here. An out-of-range variant is accepted and only shows up at invoke
    * time as the default empty-favorites block.
    */
   public ScreenContentLambda2(int variant) {
      this.variant = variant;
   }

   /**
    * Returns Unit from every branch, whether it composed or skipped. The receiver must match the
    * branch: variants 20, 21, 25, 27, 28 and default cast it to ColumnScope and the rest cast to
    * p2_2, so pairing a variant with the other scope type throws ClassCastException. changedArg
    * must be an Integer, because unboxing null throws NullPointerException and any other type
    * fails the cast.
    */
   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      int variant = this.variant;
      // Used only by the icon-and-label branches, which pass it to CommonHelpers.spacerThenString
      // and to s2_2.o. The text-only and empty-state branches never read it.
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      // Every branch returns this same instance, so callers get no result beyond what was emitted
      // through the Composer.
      Unit unit = Unit.INSTANCE;
      // Each case ends in its own return, so no case falls through into the next.
      switch (variant) {
         case 0: {
            // Every branch opens with the same three steps: cast the receiver, cast the Composer,
            // unbox the change flags.
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            // Worked values for the check below: changed = 16 gives changed & 1 = 0 and changed &
            // 0x11 = 16, so the second argument is false. changed = 17 gives 1 and 17, so it is
            // true. changed = 0 gives 0 and 0, which is also true.
            int changed = (Integer) changedArg;
            // getClass() is called only for its side effect. A null receiver throws
            // NullPointerException here, before anything is composed.
            scope.getClass();
            // composes only when the inputs changed, otherwise skips the group
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Plain label. The resolved string is the only varying input, and the remaining
               // arguments are the same fixed values that most label branches in this class pass.
               TextComposables.text(AppHelpers.stringResource(R.string.calendar_share_continue_editing_action, composer),
                     null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Reads a static field shared by every instance and every call of this case. A null
               // value means the icon has not been built yet.
               IconResource icon = ChannelFactory.fullscreenIcon;
               // builds the icon once and caches it
               if (icon == null) {
                  // The name string and the four 24 values configure the builder. All absolute
                  // coordinates used below lie between 5 and 19, inside that 24-unit range.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                  // The shape is filled with one solid black brush, which is handed to addPath
                  // together with the finished path data.
                  SolidBrush brush = new SolidBrush(Color2.BLACK);
                  // A fresh g2_2 is created for each build, so nothing from an earlier build
                  // carries into this one.
                  g2_2 path = new g2_2();
                  path.k(7.0F, 14.0F);
                  path.i(5.0F, 14.0F);
                  path.p(5.0F);
                  path.h(5.0F);
                  path.p(-2.0F);
                  path.i(7.0F, 17.0F);
                  path.p(-3.0F);
                  path.b();
                  path.k(5.0F, 10.0F);
                  path.h(2.0F);
                  path.i(7.0F, 7.0F);
                  path.h(3.0F);
                  path.i(10.0F, 5.0F);
                  // The Helpers calls receive the same path object, so whatever they add lands
                  // between the direct calls before and after them, in the order written.
                  Helpers.lineSegments(path, 5.0F, 5.0F, 5.0F);
                  Helpers.moveAndLines(path, 17.0F, 17.0F, -3.0F, 2.0F);
                  path.h(5.0F);
                  path.p(-5.0F);
                  path.h(-2.0F);
                  path.p(3.0F);
                  path.b();
                  path.k(14.0F, 5.0F);
                  path.p(2.0F);
                  path.h(3.0F);
                  path.p(3.0F);
                  path.h(2.0F);
                  path.i(19.0F, 5.0F);
                  path.h(-5.0F);
                  path.b();
                  // path.a goes to the builder only after every step above has run, so the cached
                  // icon reflects the full sequence.
                  ImageVectorBuilder.addPath(builder, path.a, brush);
                  icon = builder.build();
                  // Storing the icon in the static field lets later invocations of case 1, from
                  // any instance, skip the build and reuse it. If the field holds null again, the
                  // next call rebuilds it.
                  ChannelFactory.fullscreenIcon = icon;
               }
               // The icon is emitted before the label, so the two appear in that order within the
               // scope.
               IconComposables.icon(icon, null, null, 0L, composer, 48, 12);
               // spacerThenString takes the modifier, the value 8 and the string resource, and its
               // result becomes the label passed to text.
               TextComposables.text(CommonHelpers.spacerThenString(modifier, 8, composer,
                     R.string.calendar_share_preview_expand, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                     false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Uses a prebuilt icon from LabIcons.labIcon() instead of a local cache. Unlike
               // case 1, it passes the modifier from s2_2.o(modifier, 18) and different trailing
               // ints.
               IconComposables.icon(LabIcons.labIcon(), null, s2_2.o(modifier, 18), 0L, composer, 432, 8);
               TextComposables.text(CommonHelpers.spacerThenString(modifier, 8, composer,
                     R.string.firefly_lab_open, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                     null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Cases 3 and 4 differ only in the string resource; every other argument is
               // identical.
               TextComposables.text(AppHelpers.stringResource(R.string.about_privacy_policy, composer), null, 0L, 0L,
                     null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.about_terms_of_use, composer), null, 0L, 0L,
                     null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Cases 5 and 7 emit the same string resource with identical arguments, so they
               // render the same label.
               TextComposables.text(AppHelpers.stringResource(R.string.library_modes_date_done, composer), null, 0L,
                     0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Cases 6 and 11 both show library_modes_date_cancel with identical arguments.
               TextComposables.text(AppHelpers.stringResource(R.string.library_modes_date_cancel, composer), null, 0L,
                     0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.library_modes_date_done, composer), null, 0L,
                     0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Same icon-then-label layout as case 1. Here the icon comes from
               // AudioQuoteIcons.shelvesIcon() and is passed without a modifier, with the same
               // trailing ints 48 and 12.
               IconComposables.icon(AudioQuoteIcons.shelvesIcon(), null, null, 0L, composer, 48, 12);
               TextComposables.text(CommonHelpers.spacerThenString(modifier, 8, composer,
                     R.string.abfc_choose_shelves, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                     0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 9: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // action_cancel is also used by cases 13 and 24 with identical arguments, so all
               // three render the same label.
               TextComposables.text(AppHelpers.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 10: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // action_close appears again in cases 15 and 19, each with the same plain-label
               // arguments.
               TextComposables.text(AppHelpers.stringResource(R.string.action_close, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.library_modes_date_cancel, composer), null, 0L,
                     0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 12: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // action_save is shared with case 23. Both pass the same plain-label arguments.
               TextComposables.text(AppHelpers.stringResource(R.string.action_save, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 13: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 14: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // A second static icon cache, independent of the one in case 1. As there, a null
               // value triggers a one-time build in this branch.
               IconResource icon = j_2.h;
               // builds the icon once and caches it
               if (icon == null) {
                  // Same builder setup as case 1 apart from the name string. The absolute
                  // coordinates below stay between 2 and 22.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.QrCodeScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                  // The brush is created fresh for this build and used only in the addPath call
                  // below.
                  SolidBrush brush = new SolidBrush(Color2.BLACK);
                  g2_2 path = new g2_2();
                  path.k(9.5F, 6.5F);
                  path.p(3.0F);
                  path.h(-3.0F);
                  path.p(-3.0F);
                  path.g(9.5F);
                  path.k(11.0F, 5.0F);
                  path.g(5.0F);
                  path.p(6.0F);
                  path.h(6.0F);
                  path.o(5.0F);
                  path.i(11.0F, 5.0F);
                  path.b();
                  path.k(9.5F, 14.5F);
                  path.p(3.0F);
                  path.h(-3.0F);
                  path.p(-3.0F);
                  path.g(9.5F);
                  path.k(11.0F, 13.0F);
                  path.g(5.0F);
                  path.p(6.0F);
                  path.h(6.0F);
                  path.o(13.0F);
                  path.i(11.0F, 13.0F);
                  path.b();
                  path.k(17.5F, 6.5F);
                  path.p(3.0F);
                  path.h(-3.0F);
                  path.p(-3.0F);
                  path.g(17.5F);
                  path.k(19.0F, 5.0F);
                  path.h(-6.0F);
                  path.p(6.0F);
                  path.h(6.0F);
                  path.o(5.0F);
                  path.i(19.0F, 5.0F);
                  path.b();
                  path.k(13.0F, 13.0F);
                  path.h(1.5F);
                  path.p(1.5F);
                  path.g(13.0F);
                  path.o(13.0F);
                  path.b();
                  path.k(14.5F, 14.5F);
                  path.g(16.0F);
                  path.o(16.0F);
                  path.h(-1.5F);
                  path.o(14.5F);
                  path.b();
                  path.k(16.0F, 13.0F);
                  path.h(1.5F);
                  path.p(1.5F);
                  path.g(16.0F);
                  path.o(13.0F);
                  path.b();
                  // This Helpers.moveAndLines call, like the one further down, works on the same
                  // path object, so its additions sit between the closing b() before it and the
                  // direct calls after it.
                  Helpers.moveAndLines(path, 13.0F, 16.0F, 1.5F, 1.5F);
                  path.g(13.0F);
                  path.o(16.0F);
                  path.b();
                  path.k(14.5F, 17.5F);
                  path.g(16.0F);
                  path.o(19.0F);
                  path.h(-1.5F);
                  path.o(17.5F);
                  path.b();
                  Helpers.moveAndLines(path, 16.0F, 16.0F, 1.5F, 1.5F);
                  path.g(16.0F);
                  path.o(16.0F);
                  path.b();
                  path.k(17.5F, 14.5F);
                  path.g(19.0F);
                  path.o(16.0F);
                  path.h(-1.5F);
                  path.o(14.5F);
                  path.b();
                  path.k(17.5F, 17.5F);
                  path.g(19.0F);
                  path.o(19.0F);
                  path.h(-1.5F);
                  path.o(17.5F);
                  path.b();
                  path.k(22.0F, 7.0F);
                  path.h(-2.0F);
                  path.o(4.0F);
                  path.h(-3.0F);
                  path.o(2.0F);
                  path.h(5.0F);
                  path.o(7.0F);
                  path.b();
                  path.k(22.0F, 22.0F);
                  path.p(-5.0F);
                  path.h(-2.0F);
                  path.p(3.0F);
                  path.h(-3.0F);
                  path.p(2.0F);
                  path.g(22.0F);
                  path.b();
                  path.k(2.0F, 22.0F);
                  path.h(5.0F);
                  path.p(-2.0F);
                  path.g(4.0F);
                  path.p(-3.0F);
                  path.g(2.0F);
                  path.o(22.0F);
                  path.b();
                  path.k(2.0F, 2.0F);
                  path.p(5.0F);
                  path.h(2.0F);
                  path.o(4.0F);
                  path.h(3.0F);
                  path.o(2.0F);
                  path.g(2.0F);
                  path.b();
                  // The builder receives the path data only once every step above has been
                  // applied.
                  ImageVectorBuilder.addPath(builder, path.a, brush);
                  icon = builder.build();
                  // Written back so the next invocation of case 14, from any instance, takes the
                  // cached value and skips the build.
                  j_2.h = icon;
               }
               // Same s2_2.o(modifier, 18) modifier and trailing ints 432 and 8 as case 2.
               IconComposables.icon(icon, null, s2_2.o(modifier, 18), 0L, composer, 432, 8);
               // Unlike the plain labels, this call passes 6 to spacerThenString, sets the tenth
               // text argument to 2 and the twelfth to 1, and ends with 24960 and 241662. Its
               // label is therefore configured differently from the plain labels.
               TextComposables.text(CommonHelpers.spacerThenString(modifier, 6, composer,
                     R.string.abrw_scan_isbn_action, composer), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1,
                     0, null, composer, 0, 24960, 241662);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 15: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.action_close, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 16: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Passes 1 in the twelfth argument as case 14 does, and ends with 24576 and 245758.
               // Otherwise it matches the plain labels.
               TextComposables.text(AppHelpers.stringResource(R.string.abrw_result_pick, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 17: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Plain label with the same fixed arguments as case 0.
               TextComposables.text(AppHelpers.stringResource(R.string.abrw_clear_data_button, composer), null, 0L, 0L,
                     null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 18: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // The icon comes from EmptyStateIcons.saveIcon(). s2_2.o receives 20 here, where
               // cases 2 and 14 pass 18.
               IconComposables.icon(EmptyStateIcons.saveIcon(), null, s2_2.o(modifier, 20), 0L, composer, 432, 8);
               // The only text call in this class that passes TextOverflow.EMPHASIZED, in the
               // sixth position. It pairs that with 1572864 and 262078 in place of the 0 and
               // 262142 the plain labels pass.
               TextComposables.text(CommonHelpers.spacerThenString(modifier, 8, composer,
                     R.string.abrw_save_button, composer), null, 0L, 0L, null, TextOverflow.EMPHASIZED, 0L, null, 0L,
                     0, false, 0, 0, null, composer, 1572864, 0, 262078);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 19: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Third use of action_close, identical to cases 10 and 15.
               TextComposables.text(AppHelpers.stringResource(R.string.action_close, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 20: {
            // The receiver cast switches to ColumnScope from here on for this case, so a p2_2
            // receiver would fail the cast.
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Empty state with a title string, a message string and a drawable resource, and no
               // vector icon. Cases 28 and default use the same argument layout with the same
               // trailing 0 and 60.
               EmptyStateView.emptyState(AppHelpers.stringResource(R.string.notes_empty, composer),
                     AppHelpers.stringResource(R.string.notes_screen_hint, composer), null, null, null, null,
                     R.drawable.ic_firefly_notes, composer, 0, 60);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 21: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Passes EmptyStateIcons.nothingFoundIcon() in the fourth position and null for the
               // drawable, ending with 116 instead of 60. Case 25 uses this same layout with quote
               // strings.
               EmptyStateView.emptyState(AppHelpers.stringResource(R.string.all_notes_nothing_found, composer),
                     AppHelpers.stringResource(R.string.qn20_notes_nothing_found_message, composer), null,
                     EmptyStateIcons.nothingFoundIcon(), null, null, null, composer, 0, 116);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 22: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // action_done is shared with case 26, with identical arguments.
               TextComposables.text(AppHelpers.stringResource(R.string.action_done, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 23: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.action_save, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 24: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Third branch rendering action_cancel, alongside cases 9 and 13.
               TextComposables.text(AppHelpers.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 25: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Same layout as case 21, with the all_quotes nothing-found title and message.
               EmptyStateView.emptyState(AppHelpers.stringResource(R.string.all_quotes_nothing_found_title, composer),
                     AppHelpers.stringResource(R.string.all_quotes_nothing_found_message, composer), null,
                     EmptyStateIcons.nothingFoundIcon(), null, null, null, composer, 0, 116);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 26: {
            p2_2 scope = (p2_2) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               TextComposables.text(AppHelpers.stringResource(R.string.action_done, composer), null, 0L, 0L, null,
                     null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 27: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Delegates entirely to QuotesUi.content with 0 and the Composer. The scope is
               // checked for null but not passed on.
               QuotesUi.content(0, composer);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 28: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Same layout as case 20, with the all_quotes empty strings and ic_firefly_quotes
               // as the drawable.
               EmptyStateView.emptyState(AppHelpers.stringResource(R.string.all_quotes_empty_title, composer),
                     AppHelpers.stringResource(R.string.all_quotes_empty_message, composer), null, null, null, null,
                     R.drawable.ic_firefly_quotes, composer, 0, 60);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Reached by every variant outside 0 to 28. It shares ic_firefly_quotes and the layout of
         // case 28, differing only in the favorites title and message strings.
         default: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Both strings are resolved through the Composer before emptyState runs, in
               // title-then-message order.
               EmptyStateView.emptyState(AppHelpers.stringResource(R.string.all_quotes_empty_favorites_title, composer),
                     AppHelpers.stringResource(R.string.all_quotes_empty_favorites_message, composer), null, null,
                     null, null, R.drawable.ic_firefly_quotes, composer, 0, 60);
            } else {
               composer.skipToGroupEnd();
            }
            // Returns Unit as every other branch does, so callers get no signal of whether
            // composition ran or was skipped.
            return unit;
         }
      }
   }
}
