package com.zalnelor.fireflybookdiary.ui.calendar

/** The companion holders that ShareFormat and CalendarTheme name; nothing calls a member of them. */
class Companion

class EnumCompanion
