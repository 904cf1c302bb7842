/*
 * Names the Pro product IDs and their one-time purchase option IDs as constants on a singleton.
 * The two product IDs are also grouped into one list, returned by getONE_TIME_PRODUCTS.
 */
package com.zalnelor.fireflybookdiary.data.pro;

import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Stable
public final class FireflyProProducts {
    public static final int $stable = 8;

    @NotNull
    public static final FireflyProProducts INSTANCE = new FireflyProProducts();

    @NotNull
    public static final String SHARE_PRO = "firefly_share_pro";

    @NotNull
    public static final String SHARE_PRO_PURCHASE_OPTION = "share-pro-one-time";

    @NotNull
    public static final String CALENDAR_SHARE_PRO = "firefly_pro_calendar_share";

    @NotNull
    public static final String CALENDAR_SHARE_PRO_PURCHASE_OPTION = "calendar-pro-one-time";

    /**
     * Arrays.asList gives a fixed-size list, so callers of the getter can't add or remove entries.
     * The order is the calendar product first, then the share product.
     */
    @NotNull
    private static final List<String> ONE_TIME_PRODUCTS = java.util.Arrays.asList(CALENDAR_SHARE_PRO, SHARE_PRO);

    private FireflyProProducts() {
    }

    @NotNull
    public final List<String> getONE_TIME_PRODUCTS() {
        return ONE_TIME_PRODUCTS;
    }
}
