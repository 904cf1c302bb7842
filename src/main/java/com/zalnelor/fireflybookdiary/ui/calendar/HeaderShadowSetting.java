/*
 * Value object holding a single flag for the header shadow. It implements CalendarMarker, and two
 * instances are equal when their flags match.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class HeaderShadowSetting implements CalendarMarker {

   public final boolean enabled;


   public HeaderShadowSetting(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HeaderShadowSetting) {
            HeaderShadowSetting that = (HeaderShadowSetting)other;
            if (this.enabled == that.enabled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public String toString() {
      // Prints as SetHeaderShadow, not the class name.
      return "SetHeaderShadow(enabled=" + this.enabled + ")";
   }
}
