package com.zalnelor.fireflybookdiary.ui.calendar
