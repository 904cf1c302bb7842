/*
 * Turns three ownership flags into a ShareExportEntitlementState through a singleton. resolve
 * passes the flags to the state's constructor in the same order and applies no logic of its own.
 */
package com.zalnelor.fireflybookdiary.data.pro;

import annotations.NotNullAnnotation;

import stability.Stable;

@Stable
public final class ShareExportEntitlementPolicy {
    public static final int $stable = 0;

    @NotNullAnnotation
    public static final ShareExportEntitlementPolicy INSTANCE = new ShareExportEntitlementPolicy();

    private ShareExportEntitlementPolicy() {
    }

    @NotNullAnnotation
    public final ShareExportEntitlementState resolve(boolean hasFireflyPro, boolean hasCalendarPro, boolean hasStandaloneSharePro) {
        return new ShareExportEntitlementState(hasFireflyPro, hasCalendarPro, hasStandaloneSharePro);
    }
}
