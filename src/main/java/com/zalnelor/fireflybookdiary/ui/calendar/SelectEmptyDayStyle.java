/*
 * A calendar marker identified only by a string key. Two instances are equal exactly when their
 * keys are equal, and the hash is the key's hash, so the pair matches in sets and maps.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectEmptyDayStyle implements CalendarMarker {
   public final String key;

   public SelectEmptyDayStyle(String key) {
      this.key = key;
   }

   public final String getKey() {
      return this.key;
   }

   /**
    * The key is dereferenced without a null check, so a null key makes equals, hashCode and
    * toString throw.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o instanceof SelectEmptyDayStyle) {
            SelectEmptyDayStyle other = (SelectEmptyDayStyle)o;
            if (this.key.equals(other.key)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return CommonHelpers.concat3("SelectEmptyDayStyle(key=", this.key, ")");
   }
}
