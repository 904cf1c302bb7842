/*
 * Immutable label and value string pair with data-class equality and copy.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

public data class StatisticRenderItem(
   public final val label: String,
   public final val value: String
)
