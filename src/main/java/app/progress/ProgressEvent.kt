package app.progress

import com.zalnelor.fireflybookdiary.data.ReadingProgressCanonical

/** The progress one reading log made: its kind and the amount (the data layer's delta). */
typealias ProgressEvent = ReadingProgressCanonical.Delta
