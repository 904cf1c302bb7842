package com.zalnelor.fireflybookdiary.data.pro

/**
 * Kotlin form of ShareExportEntitlementPolicy.java, which Kotlin callers reach as an object.
 * Passes the three flags straight through in the same order. No flag implies another, and no
 * combination is rejected here.
 */
object ShareExportEntitlementPolicy {
    fun resolve(hasFireflyPro: Boolean, hasCalendarPro: Boolean, hasStandaloneSharePro: Boolean): ShareExportEntitlementState =
        ShareExportEntitlementState(hasFireflyPro, hasCalendarPro, hasStandaloneSharePro)
}
