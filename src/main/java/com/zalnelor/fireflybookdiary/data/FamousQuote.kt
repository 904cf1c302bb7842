package com.zalnelor.fireflybookdiary.data

/** Reader age groups the famous quotes are chosen for; ALL quotes suit every group. */
enum class AgeGroup { ALL, KIDS, TEEN, ADULT }

/** A quote by a known author, from the quotes server or the built-in list. */
data class FamousQuote(
    val id: String,
    val text: String,
    val author: String,
    val ageGroup: AgeGroup,
)
