/*
 * Builds a lookup table from each billing message code constant to a small case number, 1 for NONE
 * through 11 for RESTORED_FROM_GOOGLE_PLAY, so that a switch can index it by ordinal().
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode;

public abstract class BillingMessageSwitchMap {
    /**
     * Indexed by ordinal, with length equal to the number of enum constants; a slot left at 0
     * means no case number was assigned.
     */
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$pro$FireflyProBillingMessageCode;

    static {
        int[] map = new int[FireflyProBillingMessageCode.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) only leaves its slot at 0 instead of aborting the whole static
        // initialiser.
        try {
            map[FireflyProBillingMessageCode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.BILLING_CLIENT_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.BILLING_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.PRODUCT_NOT_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.PURCHASE_PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.PURCHASE_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.RESTORE_NOT_FOUND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.ALREADY_ACTIVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.ACTIVATED_FROM_CODE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.ACTIVATED_FROM_PURCHASE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$pro$FireflyProBillingMessageCode = map;
    }
}
