/*
 * An immutable value for one day cell of a year overview, pairing a date key with an integer
 * level. Equality requires both fields to match.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class YearDayCellUi {
   public final String dateKey;
   public final int level;

   public YearDayCellUi(String dateKey, int level) {
      this.dateKey = dateKey;
      this.level = level;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof YearDayCellUi)) {
         return false;
      } else {
         YearDayCellUi other = (YearDayCellUi)o;
         if (!this.dateKey.equals(other.dateKey) || this.level != other.level) {
            return false;
         }

         return true;
      }
   }

   /**
    * The hash is dateKey.hashCode() * 31 + level, so a key hashing to 10 with level 2 gives 312.
    */
   @Override
   public final int hashCode() {
      return Integer.hashCode(this.level) + this.dateKey.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "YearDayCellUi(dateKey=" + this.dateKey + ", level=" + this.level + ")";
   }
}
