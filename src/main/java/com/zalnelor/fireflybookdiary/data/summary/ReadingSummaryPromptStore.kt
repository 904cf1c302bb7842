/*
 * Records, in app-private SharedPreferences, the most recent month period and the most recent year
 * period whose summary prompt was handled. This lets a prompt be offered once per period during
 * its preview window. Months and years use separate key pairs, so recording one never overwrites
 * the other. shouldOffer checks the window and then compares the stored key. markHandled stores
 * the period key and the result name. markOpenedIfEligible stores OPENED only inside the window.
 * Until a period is recorded, shouldOffer keeps returning true throughout its window.
 */
package com.zalnelor.fireflybookdiary.data.summary

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDate
import java.util.Locale

object ReadingSummaryPromptStore {
    private const val PREFS_NAME = "firefly_reading_summary_prompt"
    private const val KEY_LAST_PERIOD = "last_month_period"
    private const val KEY_LAST_RESULT = "last_month_result"
    private const val KEY_LAST_YEAR_PERIOD = "last_year_period"
    private const val KEY_LAST_YEAR_RESULT = "last_year_result"

    fun shouldOffer(
        context: Context,
        period: ReadingSummaryPeriod.Month,
        reference: LocalDate = LocalDate.now(),
    ): Boolean {
        if (!ReadingSummaryPeriodPolicy.isPromptWindow(period, reference)) return false
        val preferences = preferences(context)
        // Only the latest period is kept. A missing value (null) or a different stored period both
        // count as not yet handled.
        return preferences.getString(KEY_LAST_PERIOD, null) != storageKey(period)
    }

    fun markOpenedIfEligible(
        context: Context,
        period: ReadingSummaryPeriod.Month,
        reference: LocalDate = LocalDate.now(),
    ) {
        // Outside the preview window nothing is recorded, so opening a summary early does not
        // suppress the later prompt.
        if (!ReadingSummaryPeriodPolicy.isPromptWindow(period, reference)) return
        markHandled(context, period, ReadingSummaryPromptResult.OPENED)
    }

    fun markHandled(
        context: Context,
        period: ReadingSummaryPeriod.Month,
        result: ReadingSummaryPromptResult,
    ) {
        // Period and result are written in one edit, and apply persists them asynchronously.
        preferences(context).edit()
            .putString(KEY_LAST_PERIOD, storageKey(period))
            .putString(KEY_LAST_RESULT, result.name)
            .apply()
    }

    fun shouldOffer(
        context: Context,
        period: ReadingSummaryPeriod.Year,
        reference: LocalDate = LocalDate.now(),
    ): Boolean {
        if (!ReadingSummaryPeriodPolicy.isPromptWindow(period, reference)) return false
        val preferences = preferences(context)
        // Years are compared against their own key, independent of the month record.
        return preferences.getString(KEY_LAST_YEAR_PERIOD, null) != storageKey(period)
    }

    fun markOpenedIfEligible(
        context: Context,
        period: ReadingSummaryPeriod.Year,
        reference: LocalDate = LocalDate.now(),
    ) {
        if (!ReadingSummaryPeriodPolicy.isPromptWindow(period, reference)) return
        markHandled(context, period, ReadingSummaryPromptResult.OPENED)
    }

    fun markHandled(
        context: Context,
        period: ReadingSummaryPeriod.Year,
        result: ReadingSummaryPromptResult,
    ) {
        preferences(context).edit()
            .putString(KEY_LAST_YEAR_PERIOD, storageKey(period))
            .putString(KEY_LAST_YEAR_RESULT, result.name)
            .apply()
    }

    /**
     * The application context is used, so whatever Context callers pass resolves to the same
     * preferences file.
     */
    private fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Year 2024 and month 3 produce "2024-03". Locale.ROOT keeps the digits and padding
     * independent of the device locale.
     */
    private fun storageKey(period: ReadingSummaryPeriod.Month): String =
        "%04d-%02d".format(Locale.ROOT, period.year, period.month)

    /**
     * A plain year such as "2024" is stored under the year key, so it cannot collide with month
     * keys.
     */
    private fun storageKey(period: ReadingSummaryPeriod.Year): String =
        period.year.toString()
}
