package com.zalnelor.fireflybookdiary.data.pro;

import android.support.v4.media.session.h_2;

import annotations.NotNullAnnotation;

import java.util.List;

import stability.Stable;

@Stable
public final class FireflyProProducts {
    public static final int $stable = 8;

    @NotNullAnnotation
    public static final FireflyProProducts INSTANCE = new FireflyProProducts();

    @NotNullAnnotation
    public static final String SHARE_PRO = "firefly_share_pro";

    /**
     * Purchase-option IDs are separate strings from product IDs. Each pairs with the product
     * constant just above it.
     */
    @NotNullAnnotation
    public static final String SHARE_PRO_PURCHASE_OPTION = "share-pro-one-time";

    @NotNullAnnotation
    public static final String CALENDAR_SHARE_PRO = "firefly_pro_calendar_share";

    @NotNullAnnotation
    public static final String CALENDAR_SHARE_PRO_PURCHASE_OPTION = "calendar-pro-one-time";

    /**
     * Holds both one-time product IDs, calendar first. A new one-time product must be added here
     * to appear in this list.
     */
    @NotNullAnnotation
    private static final List<String> ONE_TIME_PRODUCTS = h_2.J(new String[]{CALENDAR_SHARE_PRO, SHARE_PRO});

    private FireflyProProducts() {
    }

    @NotNullAnnotation
    public final List<String> getONE_TIME_PRODUCTS() {
        return ONE_TIME_PRODUCTS;
    }
}
