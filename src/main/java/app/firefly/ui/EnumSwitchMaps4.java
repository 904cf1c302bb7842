/*
 * Fills int tables once, at class load, that turn enum ordinals into case numbers starting at 1.
 * Precision and reading-progress kinds are indexed through ordinal() calls, while the
 * ProgressMode, SectionType and FieldType tables use fixed indexes. Each store sits in its own try
 * block that catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0,
 * which matches no case number, and the later stores still run.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

// Ordinal lookup tables used by switch statements over enums.
public abstract class EnumSwitchMaps4 {
   /**
    * Indexed by CompletionDatePrecision ordinal, giving EXACT 1, MONTH 2, YEAR 3 and UNKNOWN 4.
    * The array length follows values().length, so a constant added later gets slot 0.
    */
   public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision;
   public static final int[] $SwitchMap$app$firefly$ui$ProgressMode;

   static {
      int[] precisionMap = new int[CompletionDatePrecision.values().length];
      try {
         precisionMap[CompletionDatePrecision.EXACT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         precisionMap[CompletionDatePrecision.MONTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         precisionMap[CompletionDatePrecision.YEAR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         precisionMap[CompletionDatePrecision.UNKNOWN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision = precisionMap;
      // The fixed indexes reverse the order: ordinal 2 gives 1, ordinal 1 gives 2 and ordinal 0
      // gives 3. Reordering the ProgressMode constants therefore changes which case each one
      // reaches.
      int[] modeMap = new int[ProgressMode.values().length];
      try {
         modeMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[0] = 3;
      } catch (NoSuchFieldError e) {}
      // Follows the same ordinal() pattern as the precision table: AUDIO_MINUTE 1, PERCENT 2, PAGE
      // 3, UNKNOWN 4.
      int[] progressKindMap = new int[ReadingProgressKind.values().length];
      try {
         progressKindMap[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         progressKindMap[ReadingProgressKind.PERCENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         progressKindMap[ReadingProgressKind.PAGE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         progressKindMap[ReadingProgressKind.UNKNOWN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      // This field holds modeMap, indexed by ProgressMode ordinals.
      $SwitchMap$app$firefly$ui$ProgressMode = modeMap;
      // Ordinal n maps to n + 1 for n from 0 to 6, so ordinal 3 gives 4. The indexes are fixed, so
      // they follow the declaration order of SectionType.
      int[] sectionMap = new int[SectionType.values().length];
      try {
         sectionMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[6] = 7;
      } catch (NoSuchFieldError e) {}
      // Uses the same n + 1 rule for FieldType ordinals 0 through 9, giving 1 through 10.
      int[] fieldMap = new int[FieldType.values().length];
      try {
         fieldMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[6] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[8] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         fieldMap[9] = 10;
      } catch (NoSuchFieldError e) {}
   }
}
