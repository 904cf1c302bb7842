/*
 * Value object for a custom accent color, made of a key plus hue, saturation and brightness
 * floats. It implements CalendarMarker, and two instances are equal only when all four fields
 * match.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import animation.Helpers;

public final class CustomColorSetting implements CalendarMarker {

   public final String accentKey;
   public final float hue;
   public final float saturation;
   public final float brightness;


   public CustomColorSetting(String accentKey, float hue, float saturation, float brightness) {
      this.accentKey = accentKey;
      this.hue = hue;
      this.saturation = saturation;
      this.brightness = brightness;
   }

   public final String getAccentKey() {
      return this.accentKey;
   }

   public final float getBrightness() {
      return this.brightness;
   }

   public final float getHue() {
      return this.hue;
   }

   public final float getSaturation() {
      return this.saturation;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CustomColorSetting) {
            CustomColorSetting that = (CustomColorSetting)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==. A
            // null accentKey throws here.
            if (this.accentKey.equals(that.accentKey) && Float.compare(this.hue, that.hue) == 0 && Float.compare(this.saturation, that.saturation) == 0 && Float.compare(this.brightness, that.brightness) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Multiplies the key hash by 31 and folds in hue and saturation with
      // Helpers.combineFloatHash. Brightness's Float.hashCode is added last, with no further
      // multiply.
      int result = this.accentKey.hashCode() * 31;
      result = Helpers.combineFloatHash(this.hue, result, 31);
      result = Helpers.combineFloatHash(this.saturation, result, 31);
      return Float.hashCode(this.brightness) + result;
   }

   /**
    * The text is labeled SetCustomColor, not the class name.
    */
   public String toString() {
      return "SetCustomColor(accentKey=" + this.accentKey + ", hue=" + this.hue + ", saturation=" + this.saturation + ", brightness=" + this.brightness + ")";
   }
}
