/*
 * Declares an empty final class in the billing package; it has no members.
 */
package com.zalnelor.fireflybookdiary.data.pro;

public final class FireflyProBillingKt {
}
