/*
 * Single-argument input handler that, by mode, checks or reshapes a value, writes it into
 * valueHolder and resets errorHolder to null, FALSE or TRUE, or resets it through
 * CalendarScreensKt.setVisibleFlag. Digit-only gates drop non-digit input (modes 0, 4 and 17).
 * Digit filters keep just the digits (14, 15, 18 and default), and the last two also pass the
 * result with 6 to o_2.x0. Mode 2 parses after turning commas into dots. Mode 19 reads valueHolder
 * as a List and registers its items on a list scope, so both holders must carry the type the
 * chosen mode writes or reads.
 */
package app.firefly.ui;

import app.awards.ui.AwardsScreenLambdas;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import lists.ItemKeyLambda;

import java.util.List;
import java.util.Set;

public final class FieldValidator implements kh.l_2 {
    public final int mode;
    public final n2.g2_2 valueHolder;
    /**
     * errorHolder receives null, Boolean.TRUE or Boolean.FALSE depending on mode, is handed to
     * CalendarScreensKt.setVisibleFlag in modes 8 and 9, and in mode 19 is passed on to
     * LibraryListContent.
     */
    public final n2.g2_2 errorHolder;

    public FieldValidator(n2.g2_2 valueHolder, n2.g2_2 errorHolder, int mode) {
        this.mode = mode;
        this.valueHolder = valueHolder;
        this.errorHolder = errorHolder;
    }

    @Override
    public final Object invoke(Object input) {
        // The catch below rethrows whatever it catches unchanged, so exceptions from casts or
        // holders reach the caller as they would without it.
        try {
            switch (this.mode) {
                case 0:
                    // Digit-only gate: unless o_2.h0 returns true for the text, any non-digit
                    // makes the method return before either holder changes. Example: "12a" leaves
                    // both holders untouched, while "123" is stored and the error cleared.
                    String digitsText = (String) input;
                    // getClass on the cast value throws NullPointerException for a null input;
                    // most cases below use the same guard.
                    digitsText.getClass();
                    if (!kotlin.text.o_2.h0(digitsText)) {
                        for (int i = 0; i < digitsText.length(); i++) {
                            if (!Character.isDigit(digitsText.charAt(i))) {
                                return qg.m0_2.a;
                            }
                        }
                    }
                    // Reached either when h0 returned true or when every character passed
                    // Character.isDigit.
                    this.valueHolder.setValue(digitsText);
                    this.errorHolder.setValue(null);
                    return qg.m0_2.a;
                case 1:
                    // Modes 1, 5, 10, 11 and 16 accept any non-null string and clear the error to
                    // null.
                    String code = (String) input;
                    code.getClass();
                    this.valueHolder.setValue(code);
                    this.errorHolder.setValue(null);
                    break;
                case 2:
                    // The comma-to-dot copy is used only for the u_2.L check, and the stored value
                    // keeps the original text. Example: "3,5" is tested as "3.5"; if L returns
                    // non-null, "3,5" is written, and if it returns null nothing changes.
                    String isbn = (String) input;
                    isbn.getClass();
                    if (!kotlin.text.o_2.h0(isbn)) {
                        String text = isbn.replace(',', '.');
                        text.getClass();
                        if (kotlin.text.u_2.L(text) != null) {
                            this.valueHolder.setValue(isbn);
                            this.errorHolder.setValue(null);
                        }
                    } else {
                        // When h0 returns true the text is stored without the parse check.
                        this.valueHolder.setValue(isbn);
                        this.errorHolder.setValue(null);
                    }
                    return qg.m0_2.a;
                case 3:
                    List selectedDays = (List) input;
                    selectedDays.getClass();
                    // The list is joined by p_2.u0 with four null arguments and 63, and the
                    // resulting string, not the list, goes into valueHolder.
                    String joined = kotlin.collections.p_2.u0(selectedDays, null, null, null, null, 63);
                    this.valueHolder.setValue(joined);
                    this.errorHolder.setValue(Boolean.FALSE);
                    break;
                case 4:
                    // Same digit-only gate as mode 0.
                    String isbn2 = (String) input;
                    isbn2.getClass();
                    if (!kotlin.text.o_2.h0(isbn2)) {
                        for (int i2 = 0; i2 < isbn2.length(); i2++) {
                            if (!Character.isDigit(isbn2.charAt(i2))) {
                                return qg.m0_2.a;
                            }
                        }
                    }
                    this.valueHolder.setValue(isbn2);
                    this.errorHolder.setValue(null);
                    return qg.m0_2.a;
                case 5:
                    String code2 = (String) input;
                    code2.getClass();
                    this.valueHolder.setValue(code2);
                    this.errorHolder.setValue(null);
                    break;
                case 6:
                    // Modes 6 and 7 store the text and set errorHolder to TRUE rather than
                    // clearing it.
                    String name = (String) input;
                    name.getClass();
                    this.valueHolder.setValue(name);
                    this.errorHolder.setValue(Boolean.TRUE);
                    break;
                case 7:
                    String recommendedBooksText = (String) input;
                    recommendedBooksText.getClass();
                    this.valueHolder.setValue(recommendedBooksText);
                    this.errorHolder.setValue(Boolean.TRUE);
                    break;
                case 8:
                    String sku = (String) input;
                    sku.getClass();
                    this.valueHolder.setValue(sku);
                    // Modes 8 and 9 reset the flag through CalendarScreensKt.setVisibleFlag with
                    // false instead of writing errorHolder directly.
                    CalendarScreensKt.setVisibleFlag(this.errorHolder, false);
                    break;
                case 9:
                    String visibleText = (String) input;
                    visibleText.getClass();
                    this.valueHolder.setValue(visibleText);
                    CalendarScreensKt.setVisibleFlag(this.errorHolder, false);
                    break;
                case 10:
                    String authCode = (String) input;
                    authCode.getClass();
                    this.valueHolder.setValue(authCode);
                    this.errorHolder.setValue(null);
                    break;
                case 11:
                    String authCode2 = (String) input;
                    authCode2.getClass();
                    this.valueHolder.setValue(authCode2);
                    this.errorHolder.setValue(null);
                    break;
                case 12:
                    // Unlike the other string modes, 12 and 13 skip the getClass check, so a null
                    // input is stored as is.
                    String it = (String) input;
                    this.valueHolder.setValue(it);
                    this.errorHolder.setValue(Boolean.TRUE);
                    break;
                case 13:
                    String it2 = (String) input;
                    this.valueHolder.setValue(it2);
                    this.errorHolder.setValue(Boolean.TRUE);
                    break;
                case 14:
                    String editedBumpBoardText = (String) input;
                    editedBumpBoardText.getClass();
                    // Non-digits are removed rather than rejected. Example: "12-34a" becomes
                    // "1234" and is stored with the error cleared, while an all-letter input
                    // stores "".
                    StringBuilder filtered = new StringBuilder();
                    int length = editedBumpBoardText.length();
                    for (int i3 = 0; i3 < length; i3++) {
                        char line = editedBumpBoardText.charAt(i3);
                        if (Character.isDigit(line)) {
                            filtered.append(line);
                        }
                    }
                    String value = filtered.toString();
                    this.valueHolder.setValue(value);
                    this.errorHolder.setValue(null);
                    break;
                case 15:
                    String editedBumpBoardText2 = (String) input;
                    editedBumpBoardText2.getClass();
                    StringBuilder filtered2 = new StringBuilder();
                    int length2 = editedBumpBoardText2.length();
                    for (int i4 = 0; i4 < length2; i4++) {
                        char current = editedBumpBoardText2.charAt(i4);
                        if (Character.isDigit(current)) {
                            filtered2.append(current);
                        }
                    }
                    String availableTaskTitles = filtered2.toString();
                    this.valueHolder.setValue(availableTaskTitles);
                    this.errorHolder.setValue(null);
                    break;
                case 16:
                    String text2 = (String) input;
                    text2.getClass();
                    this.valueHolder.setValue(text2);
                    this.errorHolder.setValue(null);
                    break;
                case 17:
                    String code3 = (String) input;
                    code3.getClass();
                    // Same digit-only gate as modes 0 and 4.
                    if (!kotlin.text.o_2.h0(code3)) {
                        for (int i5 = 0; i5 < code3.length(); i5++) {
                            if (!Character.isDigit(code3.charAt(i5))) {
                                return qg.m0_2.a;
                            }
                        }
                    }
                    this.valueHolder.setValue(code3);
                    this.errorHolder.setValue(null);
                    return qg.m0_2.a;
                case 18:
                    String filterMinutes = (String) input;
                    filterMinutes.getClass();
                    // Keeps only the digits, then passes the result and 6 to o_2.x0 and stores
                    // what it returns; the default mode repeats this.
                    StringBuilder filtered3 = new StringBuilder();
                    int length3 = filterMinutes.length();
                    for (int i6 = 0; i6 < length3; i6++) {
                        char visible = filterMinutes.charAt(i6);
                        if (Character.isDigit(visible)) {
                            filtered3.append(visible);
                        }
                    }
                    String text3 = filtered3.toString();
                    String trimmedCode = kotlin.text.o_2.x0(6, text3);
                    this.valueHolder.setValue(trimmedCode);
                    this.errorHolder.setValue(null);
                    break;
                case 19:
                    // Here valueHolder must hold a List, since its value is cast to List; any
                    // other type throws ClassCastException.
                    u0.z_2 listScope = (u0.z_2) input;
                    listScope.getClass();
                    List list = (List) this.valueHolder.getValue();
                    n2.g2_2 errorText = this.errorHolder;
                    AwardsScreenLambdas keySelector = new AwardsScreenLambdas(21);
                    // size is read once, so the count given to listScope.a reflects the list at
                    // this moment; the key, index and content lambdas all share the same list
                    // instance.
                    int size = list.size();
                    ItemKeyLambda itemKey = new ItemKeyLambda(6, keySelector, list);
                    IndexGetterLambda indexGetterLambda = new IndexGetterLambda(list, 26);
                    LibraryListContent libraryListContent = new LibraryListContent(list, errorText, 1);
                    // LibraryListContent, built with the list and errorHolder, is wrapped in
                    // w2.c_2 together with true and a fixed integer before being handed to
                    // listScope.a.
                    listScope.a(size, itemKey, indexGetterLambda, new w2.c_2(libraryListContent, true, -1091073711));
                    break;
                case 20:
                    // Modes 20, 21 and 22 store a String, an Integer and a Set respectively, and
                    // each sets errorHolder to FALSE.
                    String title = (String) input;
                    title.getClass();
                    this.valueHolder.setValue(title);
                    this.errorHolder.setValue(Boolean.FALSE);
                    break;
                case 21:
                    Integer challengeAnalytics = (Integer) input;
                    challengeAnalytics.getClass();
                    this.valueHolder.setValue(challengeAnalytics);
                    this.errorHolder.setValue(Boolean.FALSE);
                    break;
                case 22:
                    Set days = (Set) input;
                    days.getClass();
                    this.valueHolder.setValue(days);
                    this.errorHolder.setValue(Boolean.FALSE);
                    break;
                default:
                    // Default mode, used for every mode value not listed above, including
                    // negatives and values over 22.
                    String minutes = (String) input;
                    minutes.getClass();
                    StringBuilder filtered4 = new StringBuilder();
                    int length4 = minutes.length();
                    for (int i7 = 0; i7 < length4; i7++) {
                        char text4 = minutes.charAt(i7);
                        if (Character.isDigit(text4)) {
                            filtered4.append(text4);
                        }
                    }
                    String value2 = filtered4.toString();
                    String trimmedMinutes = kotlin.text.o_2.x0(6, value2);
                    this.valueHolder.setValue(trimmedMinutes);
                    this.errorHolder.setValue(null);
                    break;
            }
            // Common exit for the modes that break out of the switch.
            return qg.m0_2.a;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
