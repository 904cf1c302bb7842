/*
 * Renders a Compose screen for book data through a two-argument function object whose behavior is
 * fixed by the constructor that made it. Variant 0 passes a full-width modifier and the n color of
 * colorScheme to u1.bb_2.a, with a nested variant-1 instance built from its own fields as the
 * content lambda. Variant 1 reads two Boolean visibility holders and calls u1.u2_2.a once for each
 * one that is true. It then calls u1.o8_2.a with a CalendarSlotLambda, a BookDetailsContent and a
 * BookDetailsScreen built from the fields. Both picker calls and the body lambdas are handed the
 * same millis, target and visibility holder objects.
 */
package app.firefly.ui;

import android.content.Context;

import app.ui.ComposeLambda;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentSwitch;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSlotLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.List;

public final class BookEditorContent2 implements Function2 {
   // 0: surface wrapper around the screen, 1: dialogs and scaffold content
   public final int variant;
   /**
    * State holder read as a Boolean on each variant-1 pass; when true, invoke makes the first
    * u1.u2_2.a call. The same holder is given to that call's FlagSetter (kind 7),
    * CalendarContentSwitch (kind 10) and ComposeLambda, and also to BookDetailsScreen.
    */
   public final n2.g2_2 showDatePicker;
   /**
    * Its value is cast to Long and passed as is to u1.w3_2.p; the holder itself also reaches
    * ComposeLambda, BookDetailsContent and BookDetailsScreen.
    */
   public final n2.g2_2 datePickerMillis;
   /**
    * Plays the same role as showDatePicker for the second u1.u2_2.a call, with FlagSetter kind 8
    * and CalendarContentSwitch kind 11.
    */
   public final n2.g2_2 showSecondDatePicker;
   /**
    * Read through Number.longValue() when the second picker is shown, so unlike datePickerMillis
    * its value must then be a non-null number or the unboxing throws.
    */
   public final n2.g2_2 secondDatePickerMillis;
   /**
    * Only the second picker call receives this holder (through CalendarScreenContent);
    * BookDetailsContent and BookDetailsScreen get it as well.
    */
   public final n2.g2_2 secondDateTarget;
   /**
    * titleText, onBack, menuState and editing are the inputs of the CalendarSlotLambda passed as
    * the second argument of u1.o8_2.a; menuState and editing also go to BookDetailsScreen.
    */
   public final String titleText;
   public final Function0 onBack;
   public final n2.g2_2 menuState;
   public final boolean editing;
   /**
    * Variant 0 uses only its n field as a color argument; variant 1 passes the whole scheme on to
    * BookDetailsContent and BookDetailsScreen.
    */
   public final u1.t1_2 colorScheme;
   public final String primaryText;
   /**
    * formState, formatState, inputState, fieldState, valueState, focusState, errorState and
    * progressState are each passed to both BookDetailsContent and BookDetailsScreen.
    */
   public final n2.g2_2 formState;
   public final BookFormat format;
   public final n2.g2_2 formatState;
   public final n2.g2_2 inputState;
   public final Context context;
   public final String secondaryText;
   public final String summaryText;
   /**
    * noteText, errorText, unitText, showProgress, showRating, showNotes and onValueChange are
    * passed only to BookDetailsContent, never to BookDetailsScreen.
    */
   public final String noteText;
   public final n2.g2_2 fieldState;
   public final n2.g2_2 valueState;
   public final n2.g2_2 focusState;
   public final n2.g2_2 errorState;
   public final n2.g2_2 progressState;
   public final String captionText;
   public final String hintText;
   public final boolean readOnly;
   public final String errorText;
   public final String unitText;
   public final String subtitleText;
   public final String descriptionText;
   public final String labelText;
   public final String valueText;
   public final String inputText;
   public final String placeholderText;
   public final String suffixText;
   public final boolean showProgress;
   public final boolean showRating;
   public final boolean showNotes;
   /**
    * ratingState and notesState reach both body lambdas, while the showRating and showNotes flags
    * that sit beside them reach only BookDetailsContent.
    */
   public final n2.g2_2 ratingState;
   public final String prefixText;
   public final n2.g2_2 notesState;
   public final String statusText;
   public final String messageText;
   public final String detailText;
   public final Function1 onValueChange;
   public final n2.g2_2 selectionState;
   /**
    * From scrollState down to extraState, each field is used in variant 1 only as a
    * BookDetailsScreen argument; BookDetailsContent receives none of them.
    */
   public final m0.w1_2 scrollState;
   public final Function1 onSelect;
   public final Function1 onToggle;
   public final List options;
   public final List choices;
   public final Function1 onChoiceSelected;
   public final boolean expanded;
   public final String searchQuery;
   public final Function1 onQueryChange;
   public final Function1 onSubmit;
   public final Function0 onSave;
   public final Function0 onDelete;
   public final List suggestions;
   public final Function1 onSuggestionClick;
   public final Function0 onDismiss;
   public final boolean saving;
   public final n2.g2_2 sheetState;
   public final n2.g2_2 dialogState;
   public final n2.g2_2 pickerState;
   public final String pickerTitle;
   public final Function0 onPickerDismiss;
   public final BookFormat primaryFormat;
   public final BookFormat secondaryFormat;
   public final Function1 onFormatChange;
   public final List formats;
   public final List formatLabels;
   public final Function1 onKindChange;
   public final Function1 onUnitChange;
   public final Function1 onAmountChange;
   public final n2.g2_2 amountState;
   public final String amountText;
   public final List units;
   public final n2.g2_2 unitState;
   public final String totalText;
   public final Function1 onTotalChange;
   public final Function1 onStartChange;
   public final Function1 onEndChange;
   public final List startOptions;
   public final List endOptions;
   public final Function1 onStartSelected;
   public final Function1 onEndSelected;
   public final Function1 onPrecisionSelected;
   public final CompletionDatePrecision precision;
   public final SimpleDateFormat dateFormat;
   public final Function1 onItemAdd;
   public final List items;
   public final List itemSuggestions;
   public final Function1 onItemRemove;
   public final Function1 onGroupAdd;
   public final List groups;
   public final List groupSuggestions;
   public final Function1 onGroupRemove;
   public final List extraItems;
   public final n2.g2_2 extraState;

   /**
    * Builds variant 0. Its parameter types match the second constructor except that colorScheme
    * comes first; since that type differs from the n2.g2_2 the other overload starts with, the
    * leading argument alone decides which variant a call creates.
    */
   public BookEditorContent2(u1.t1_2 colorScheme, n2.g2_2 showDatePicker, n2.g2_2 datePickerMillis, n2.g2_2 showSecondDatePicker, n2.g2_2 secondDatePickerMillis, n2.g2_2 secondDateTarget, String titleText, Function0 onBack, n2.g2_2 menuState, boolean editing, String primaryText, n2.g2_2 formState, BookFormat format, n2.g2_2 formatState, n2.g2_2 inputState, Context context, String secondaryText, String summaryText, String noteText, n2.g2_2 fieldState, n2.g2_2 valueState, n2.g2_2 focusState, n2.g2_2 errorState, n2.g2_2 progressState, String captionText, String hintText, boolean readOnly, String errorText, String unitText, String subtitleText, String descriptionText, String labelText, String valueText, String inputText, String placeholderText, String suffixText, boolean showProgress, boolean showRating, boolean showNotes, n2.g2_2 ratingState, String prefixText, n2.g2_2 notesState, String statusText, String messageText, String detailText, Function1 onValueChange, n2.g2_2 selectionState, m0.w1_2 scrollState, Function1 onSelect, Function1 onToggle, List options, List choices, Function1 onChoiceSelected, boolean expanded, String searchQuery, Function1 onQueryChange, Function1 onSubmit, Function0 onSave, Function0 onDelete, List suggestions, Function1 onSuggestionClick, Function0 onDismiss, boolean saving, n2.g2_2 sheetState, n2.g2_2 dialogState, n2.g2_2 pickerState, String pickerTitle, Function0 onPickerDismiss, BookFormat primaryFormat, BookFormat secondaryFormat, Function1 onFormatChange, List formats, List formatLabels, Function1 onKindChange, Function1 onUnitChange, Function1 onAmountChange, n2.g2_2 amountState, String amountText, List units, n2.g2_2 unitState, String totalText, Function1 onTotalChange, Function1 onStartChange, Function1 onEndChange, List startOptions, List endOptions, Function1 onStartSelected, Function1 onEndSelected, Function1 onPrecisionSelected, CompletionDatePrecision precision, SimpleDateFormat dateFormat, Function1 onItemAdd, List items, List itemSuggestions, Function1 onItemRemove, Function1 onGroupAdd, List groups, List groupSuggestions, Function1 onGroupRemove, List extraItems, n2.g2_2 extraState) {
      this.variant = 0;
      this.colorScheme = colorScheme;
      this.showDatePicker = showDatePicker;
      this.datePickerMillis = datePickerMillis;
      this.showSecondDatePicker = showSecondDatePicker;
      this.secondDatePickerMillis = secondDatePickerMillis;
      this.secondDateTarget = secondDateTarget;
      this.titleText = titleText;
      this.onBack = onBack;
      this.menuState = menuState;
      this.editing = editing;
      this.primaryText = primaryText;
      this.formState = formState;
      this.format = format;
      this.formatState = formatState;
      this.inputState = inputState;
      this.context = context;
      this.secondaryText = secondaryText;
      this.summaryText = summaryText;
      this.noteText = noteText;
      this.fieldState = fieldState;
      this.valueState = valueState;
      this.focusState = focusState;
      this.errorState = errorState;
      this.progressState = progressState;
      this.captionText = captionText;
      this.hintText = hintText;
      this.readOnly = readOnly;
      this.errorText = errorText;
      this.unitText = unitText;
      this.subtitleText = subtitleText;
      this.descriptionText = descriptionText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.inputText = inputText;
      this.placeholderText = placeholderText;
      this.suffixText = suffixText;
      this.showProgress = showProgress;
      this.showRating = showRating;
      this.showNotes = showNotes;
      this.ratingState = ratingState;
      this.prefixText = prefixText;
      this.notesState = notesState;
      this.statusText = statusText;
      this.messageText = messageText;
      this.detailText = detailText;
      this.onValueChange = onValueChange;
      this.selectionState = selectionState;
      this.scrollState = scrollState;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.options = options;
      this.choices = choices;
      this.onChoiceSelected = onChoiceSelected;
      this.expanded = expanded;
      this.searchQuery = searchQuery;
      this.onQueryChange = onQueryChange;
      this.onSubmit = onSubmit;
      this.onSave = onSave;
      this.onDelete = onDelete;
      this.suggestions = suggestions;
      this.onSuggestionClick = onSuggestionClick;
      this.onDismiss = onDismiss;
      this.saving = saving;
      this.sheetState = sheetState;
      this.dialogState = dialogState;
      this.pickerState = pickerState;
      this.pickerTitle = pickerTitle;
      this.onPickerDismiss = onPickerDismiss;
      this.primaryFormat = primaryFormat;
      this.secondaryFormat = secondaryFormat;
      this.onFormatChange = onFormatChange;
      this.formats = formats;
      this.formatLabels = formatLabels;
      this.onKindChange = onKindChange;
      this.onUnitChange = onUnitChange;
      this.onAmountChange = onAmountChange;
      this.amountState = amountState;
      this.amountText = amountText;
      this.units = units;
      this.unitState = unitState;
      this.totalText = totalText;
      this.onTotalChange = onTotalChange;
      this.onStartChange = onStartChange;
      this.onEndChange = onEndChange;
      this.startOptions = startOptions;
      this.endOptions = endOptions;
      this.onStartSelected = onStartSelected;
      this.onEndSelected = onEndSelected;
      this.onPrecisionSelected = onPrecisionSelected;
      this.precision = precision;
      this.dateFormat = dateFormat;
      this.onItemAdd = onItemAdd;
      this.items = items;
      this.itemSuggestions = itemSuggestions;
      this.onItemRemove = onItemRemove;
      this.onGroupAdd = onGroupAdd;
      this.groups = groups;
      this.groupSuggestions = groupSuggestions;
      this.onGroupRemove = onGroupRemove;
      this.extraItems = extraItems;
      this.extraState = extraState;
   }

   /**
    * Builds variant 1, with colorScheme as the tenth parameter after editing. Variant 0 calls this
    * overload to make its nested content, so its argument list must keep this order whenever a
    * field is added or moved.
    */
   public BookEditorContent2(n2.g2_2 showDatePicker, n2.g2_2 datePickerMillis, n2.g2_2 showSecondDatePicker, n2.g2_2 secondDatePickerMillis, n2.g2_2 secondDateTarget, String titleText, Function0 onBack, n2.g2_2 menuState, boolean editing, u1.t1_2 colorScheme, String primaryText, n2.g2_2 formState, BookFormat format, n2.g2_2 formatState, n2.g2_2 inputState, Context context, String secondaryText, String summaryText, String noteText, n2.g2_2 fieldState, n2.g2_2 valueState, n2.g2_2 focusState, n2.g2_2 errorState, n2.g2_2 progressState, String captionText, String hintText, boolean readOnly, String errorText, String unitText, String subtitleText, String descriptionText, String labelText, String valueText, String inputText, String placeholderText, String suffixText, boolean showProgress, boolean showRating, boolean showNotes, n2.g2_2 ratingState, String prefixText, n2.g2_2 notesState, String statusText, String messageText, String detailText, Function1 onValueChange, n2.g2_2 selectionState, m0.w1_2 scrollState, Function1 onSelect, Function1 onToggle, List options, List choices, Function1 onChoiceSelected, boolean expanded, String searchQuery, Function1 onQueryChange, Function1 onSubmit, Function0 onSave, Function0 onDelete, List suggestions, Function1 onSuggestionClick, Function0 onDismiss, boolean saving, n2.g2_2 sheetState, n2.g2_2 dialogState, n2.g2_2 pickerState, String pickerTitle, Function0 onPickerDismiss, BookFormat primaryFormat, BookFormat secondaryFormat, Function1 onFormatChange, List formats, List formatLabels, Function1 onKindChange, Function1 onUnitChange, Function1 onAmountChange, n2.g2_2 amountState, String amountText, List units, n2.g2_2 unitState, String totalText, Function1 onTotalChange, Function1 onStartChange, Function1 onEndChange, List startOptions, List endOptions, Function1 onStartSelected, Function1 onEndSelected, Function1 onPrecisionSelected, CompletionDatePrecision precision, SimpleDateFormat dateFormat, Function1 onItemAdd, List items, List itemSuggestions, Function1 onItemRemove, Function1 onGroupAdd, List groups, List groupSuggestions, Function1 onGroupRemove, List extraItems, n2.g2_2 extraState) {
      this.variant = 1;
      this.showDatePicker = showDatePicker;
      this.datePickerMillis = datePickerMillis;
      this.showSecondDatePicker = showSecondDatePicker;
      this.secondDatePickerMillis = secondDatePickerMillis;
      this.secondDateTarget = secondDateTarget;
      this.titleText = titleText;
      this.onBack = onBack;
      this.menuState = menuState;
      this.editing = editing;
      this.colorScheme = colorScheme;
      this.primaryText = primaryText;
      this.formState = formState;
      this.format = format;
      this.formatState = formatState;
      this.inputState = inputState;
      this.context = context;
      this.secondaryText = secondaryText;
      this.summaryText = summaryText;
      this.noteText = noteText;
      this.fieldState = fieldState;
      this.valueState = valueState;
      this.focusState = focusState;
      this.errorState = errorState;
      this.progressState = progressState;
      this.captionText = captionText;
      this.hintText = hintText;
      this.readOnly = readOnly;
      this.errorText = errorText;
      this.unitText = unitText;
      this.subtitleText = subtitleText;
      this.descriptionText = descriptionText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.inputText = inputText;
      this.placeholderText = placeholderText;
      this.suffixText = suffixText;
      this.showProgress = showProgress;
      this.showRating = showRating;
      this.showNotes = showNotes;
      this.ratingState = ratingState;
      this.prefixText = prefixText;
      this.notesState = notesState;
      this.statusText = statusText;
      this.messageText = messageText;
      this.detailText = detailText;
      this.onValueChange = onValueChange;
      this.selectionState = selectionState;
      this.scrollState = scrollState;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.options = options;
      this.choices = choices;
      this.onChoiceSelected = onChoiceSelected;
      this.expanded = expanded;
      this.searchQuery = searchQuery;
      this.onQueryChange = onQueryChange;
      this.onSubmit = onSubmit;
      this.onSave = onSave;
      this.onDelete = onDelete;
      this.suggestions = suggestions;
      this.onSuggestionClick = onSuggestionClick;
      this.onDismiss = onDismiss;
      this.saving = saving;
      this.sheetState = sheetState;
      this.dialogState = dialogState;
      this.pickerState = pickerState;
      this.pickerTitle = pickerTitle;
      this.onPickerDismiss = onPickerDismiss;
      this.primaryFormat = primaryFormat;
      this.secondaryFormat = secondaryFormat;
      this.onFormatChange = onFormatChange;
      this.formats = formats;
      this.formatLabels = formatLabels;
      this.onKindChange = onKindChange;
      this.onUnitChange = onUnitChange;
      this.onAmountChange = onAmountChange;
      this.amountState = amountState;
      this.amountText = amountText;
      this.units = units;
      this.unitState = unitState;
      this.totalText = totalText;
      this.onTotalChange = onTotalChange;
      this.onStartChange = onStartChange;
      this.onEndChange = onEndChange;
      this.startOptions = startOptions;
      this.endOptions = endOptions;
      this.onStartSelected = onStartSelected;
      this.onEndSelected = onEndSelected;
      this.onPrecisionSelected = onPrecisionSelected;
      this.precision = precision;
      this.dateFormat = dateFormat;
      this.onItemAdd = onItemAdd;
      this.items = items;
      this.itemSuggestions = itemSuggestions;
      this.onItemRemove = onItemRemove;
      this.onGroupAdd = onGroupAdd;
      this.groups = groups;
      this.groupSuggestions = groupSuggestions;
      this.onGroupRemove = onGroupRemove;
      this.extraItems = extraItems;
      this.extraState = extraState;
   }

   /**
    * Takes a composer (cast to n2.v_2) and an Integer flag word. Both branches call composer.E
    * first; when it returns false they call only composer.y() and return Unit.INSTANCE without
    * building anything.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // variant is final, so an instance always takes the same branch; any value other than 0
      // falls into the default branch.
      switch (this.variant) {
         case 0: {
            n2.v_2 composer = (n2.v_2)composerArg;
            int changed = (Integer)changedArg;
            // The first argument is bit 0 of changed, and the second is true unless its low two
            // bits equal 2. For changed = 6, 6 & 3 = 2 gives false; for changed = 4 (4 & 3 = 0) or
            // 7 (7 & 3 = 3) it is true.
            if (composer.E(changed & 1, (changed & 3) != 2)) {
               b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.c(b3.r_2.a, 1.0F);
               u1.t1_2 scheme = this.colorScheme;
               // The content argument wraps a fresh variant-1 instance through w2.p_2.d, with
               // scheme (the same object as colorScheme) in the tenth slot the second constructor
               // expects; a new instance is made on every pass that gets past composer.E.
               u1.bb_2.a(modifier, null, scheme.n, 0L, 0.0F, 0.0F, null, w2.p_2.d(703823455, new BookEditorContent2(this.showDatePicker, this.datePickerMillis, this.showSecondDatePicker, this.secondDatePickerMillis, this.secondDateTarget, this.titleText, this.onBack, this.menuState, this.editing, scheme, this.primaryText, this.formState, this.format, this.formatState, this.inputState, this.context, this.secondaryText, this.summaryText, this.noteText, this.fieldState, this.valueState, this.focusState, this.errorState, this.progressState, this.captionText, this.hintText, this.readOnly, this.errorText, this.unitText, this.subtitleText, this.descriptionText, this.labelText, this.valueText, this.inputText, this.placeholderText, this.suffixText, this.showProgress, this.showRating, this.showNotes, this.ratingState, this.prefixText, this.notesState, this.statusText, this.messageText, this.detailText, this.onValueChange, this.selectionState, this.scrollState, this.onSelect, this.onToggle, this.options, this.choices, this.onChoiceSelected, this.expanded, this.searchQuery, this.onQueryChange, this.onSubmit, this.onSave, this.onDelete, this.suggestions, this.onSuggestionClick, this.onDismiss, this.saving, this.sheetState, this.dialogState, this.pickerState, this.pickerTitle, this.onPickerDismiss, this.primaryFormat, this.secondaryFormat, this.onFormatChange, this.formats, this.formatLabels, this.onKindChange, this.onUnitChange, this.onAmountChange, this.amountState, this.amountText, this.units, this.unitState, this.totalText, this.onTotalChange, this.onStartChange, this.onEndChange, this.startOptions, this.endOptions, this.onStartSelected, this.onEndSelected, this.onPrecisionSelected, this.precision, this.dateFormat, this.onItemAdd, this.items, this.itemSuggestions, this.onItemRemove, this.onGroupAdd, this.groups, this.groupSuggestions, this.onGroupRemove, this.extraItems, this.extraState), composer), composer, 12582918, 122);
            } else {
               composer.y();
            }
            return Unit.INSTANCE;
         }
         default: {
            n2.v_2 composer = (n2.v_2)composerArg;
            int changed = (Integer)changedArg;
            if (composer.E(changed & 1, (changed & 3) != 2)) {
               // The Boolean is unboxed right away, so a null value in the holder would throw
               // here, and the picker decision uses the value current at this pass.
               n2.g2_2 firstVisibleState = this.showDatePicker;
               boolean firstVisible = (Boolean)firstVisibleState.getValue();
               n2.g2_2 firstMillis = this.datePickerMillis;
               // n2.u_2.a is the sentinel compared with composer.h() below, for both dismiss
               // callbacks.
               n2.j2_2 empty = n2.u_2.a;
               if (firstVisible) {
                  // Each branch calls composer.N once, with different keys in the if and else
                  // paths, and the single composer.F() after the if serves both. An early return
                  // added inside a branch would skip that F call.
                  composer.N(-425712115);
                  u1.y3_2 datePickerState = u1.w3_2.p((Long)firstMillis.getValue(), composer);
                  // Whatever composer.h() returns is cast to Function0 below, so the object handed
                  // to composer.G must be a Function0. A kind-7 FlagSetter over the visibility
                  // holder is built only when h() returns the sentinel.
                  Object dismiss = composer.h();
                  if (dismiss == empty) {
                     dismiss = new FlagSetter(7, firstVisibleState);
                     composer.G(dismiss);
                  }

                  // Arguments in order: the dismiss callback; a ComposeLambda over the millis
                  // holder, picker state and visibility holder; a CalendarContentSwitch over the
                  // visibility holder; and a kind-0 ButtonContentLambda over the picker state. The
                  // other slots get null or zero.
                  u1.u2_2.a((Function0)dismiss, w2.p_2.d(-622078510, new ComposeLambda(firstMillis, datePickerState, firstVisibleState, 8), composer), null, w2.p_2.d(-1831079920, new CalendarContentSwitch(10, firstVisibleState), composer), null, 0.0F, null, null, w2.p_2.d(-592047077, new ButtonContentLambda(datePickerState, 0), composer), composer, 100666422);
               } else {
                  composer.N(-456645341);
               }

               composer.F();
               n2.g2_2 secondVisibleState = this.showSecondDatePicker;
               boolean secondVisible = (Boolean)secondVisibleState.getValue();
               n2.g2_2 secondMillis = this.secondDatePickerMillis;
               n2.g2_2 secondTarget = this.secondDateTarget;
               if (secondVisible) {
                  composer.N(-424653620);
                  // The millis holder is read only when secondVisible is true, and then unboxed
                  // with longValue(), unlike the Long cast used for the first picker.
                  u1.y3_2 datePickerState = u1.w3_2.p(((Number)secondMillis.getValue()).longValue(), composer);
                  Object dismiss = composer.h();
                  if (dismiss == empty) {
                     // A kind-8 FlagSetter over secondVisibleState, made under the same sentinel
                     // check as the first picker.
                     dismiss = new FlagSetter(8, secondVisibleState);
                     composer.G(dismiss);
                  }

                  // Only this call also receives secondTarget, through CalendarScreenContent
                  // together with secondMillis, the picker state and secondVisibleState. Its
                  // button lambda is ButtonContentLambda kind 1.
                  u1.u2_2.a((Function0)dismiss, w2.p_2.d(699458427, new CalendarScreenContent(secondMillis, datePickerState, secondTarget, secondVisibleState, 4), composer), null, w2.p_2.d(-1509726663, new CalendarContentSwitch(11, secondVisibleState), composer), null, 0.0F, null, null, w2.p_2.d(-505105532, new ButtonContentLambda(datePickerState, 1), composer), composer, 100666422);
               } else {
                  composer.N(-456645341);
               }

               composer.F();
               // Runs after both picker checks, so the body is built whether or not a picker call
               // was made. The local firstMillis, firstVisibleState, secondMillis,
               // secondVisibleState and secondTarget are handed on, so the body holds the same
               // holder objects the pickers use. BookDetailsContent and BookDetailsScreen take
               // arguments in their own orders, not this class's field order, so a new argument
               // must be placed to match each callee's constructor.
               u1.o8_2.a(androidx.compose.foundation.layout.k_2.B(b3.r_2.a), w2.p_2.d(-1552538341, new CalendarSlotLambda(this.titleText, this.onBack, this.menuState, this.editing, 1), composer), w2.p_2.d(126913530, new BookDetailsContent(this.colorScheme, this.primaryText, this.formState, this.format, this.formatState, this.inputState, this.context, this.secondaryText, this.summaryText, this.noteText, this.fieldState, this.valueState, secondTarget, secondMillis, this.focusState, this.errorState, this.progressState, this.captionText, this.hintText, this.readOnly, this.errorText, this.unitText, this.subtitleText, this.descriptionText, this.labelText, this.valueText, this.inputText, this.placeholderText, this.suffixText, this.showProgress, this.showRating, this.showNotes, this.ratingState, firstMillis, this.prefixText, this.notesState, this.statusText, this.messageText, this.detailText, this.onValueChange, this.selectionState, 0), composer), null, null, 0, 0L, 0L, null, w2.p_2.d(62501872, new BookDetailsScreen(this.scrollState, this.readOnly, this.colorScheme, this.detailText, this.messageText, this.primaryText, this.onSelect, this.subtitleText, this.onToggle, this.options, this.choices, this.onChoiceSelected, this.formState, this.expanded, this.searchQuery, this.onQueryChange, this.captionText, this.onSubmit, this.onSave, this.onDelete, this.editing, this.menuState, this.suggestions, this.onSuggestionClick, this.onDismiss, this.saving, this.sheetState, this.dialogState, this.context, this.selectionState, this.pickerState, this.pickerTitle, this.onPickerDismiss, this.primaryFormat, this.format, this.secondaryFormat, this.valueState, this.descriptionText, this.onFormatChange, this.formats, this.formatLabels, this.onKindChange, this.valueText, this.onUnitChange, this.formatState, this.summaryText, this.onAmountChange, this.amountState, this.amountText, this.units, this.notesState, this.unitState, this.totalText, this.fieldState, this.inputState, this.labelText, this.onTotalChange, this.secondaryText, this.onStartChange, this.placeholderText, this.onEndChange, this.startOptions, this.endOptions, this.onStartSelected, this.suffixText, this.onEndSelected, this.hintText, this.onPrecisionSelected, this.ratingState, this.precision, secondTarget, this.dateFormat, firstMillis, firstVisibleState, secondMillis, secondVisibleState, this.errorState, this.focusState, this.progressState, this.prefixText, this.onItemAdd, this.items, this.itemSuggestions, this.onItemRemove, this.statusText, this.onGroupAdd, this.groups, this.groupSuggestions, this.onGroupRemove, this.inputText, this.extraItems, this.extraState), composer), composer, 805306800, 504);
            } else {
               composer.y();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
