/*
 * An immutable value for one month of a year overview: its index, its label and its list of cells.
 * Equality compares all three fields, and the cell lists compare element by element in order.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;


import java.util.ArrayList;

public final class YearMonthOverviewUi {
   /**
    * The list is kept as the same reference passed in, so later changes to it by the caller show
    * through equals, hashCode and toString.
    */
   public final ArrayList cells;
   public final int monthIndex;
   public final String monthLabel;

   public YearMonthOverviewUi(int monthIndex, String monthLabel, ArrayList cells) {
      this.monthIndex = monthIndex;
      this.monthLabel = monthLabel;
      this.cells = cells;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof YearMonthOverviewUi)) {
         return false;
      } else {
         YearMonthOverviewUi other = (YearMonthOverviewUi)o;
         if (this.monthIndex != other.monthIndex || !this.monthLabel.equals(other.monthLabel) || !this.cells.equals(other.cells)) {
            return false;
         }

         return true;
      }
   }

   /**
    * The hash is (monthIndex * 31 + labelHash) * 31 + cellsHash. For example, index 3, label hash
    * 5 and cells hash 7 give (93 + 5) * 31 + 7 = 3045.
    */
   @Override
   public final int hashCode() {
      return this.cells.hashCode() + (this.monthLabel.hashCode() + Integer.hashCode(this.monthIndex) * 31) * 31;
   }

   @Override
   public final String toString() {
      return "YearMonthOverviewUi(monthIndex=" + this.monthIndex + ", monthLabel=" + this.monthLabel + ", cells=" + this.cells + ")";
   }
}
