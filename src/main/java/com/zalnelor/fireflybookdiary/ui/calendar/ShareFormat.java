/*
 * Lists the share layouts, each paired with a fixed lowercase string value.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum ShareFormat {
    FULL("full"),
    MINIMAL("minimal"),
    COVERS("covers"),
    SUMMARY("summary"),
    POSTER("poster"),
    DIARY("diary");

    public static final Companion Companion = new Companion();
    /**
     * The string carried by each constant, for example "covers" for COVERS.
     */
    public final String value;

    private ShareFormat(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
