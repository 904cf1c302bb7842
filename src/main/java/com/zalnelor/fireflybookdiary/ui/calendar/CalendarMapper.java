/*
 * Maps one input object to a derived value, and the integer given at construction picks which
 * fixed conversion every later invoke call applies. The conversions pull ids or keys from books,
 * notes, quotes, voice notes and shelves. They also sum pages or durations over grouped reading
 * logs, build a CalendarShareEditorState from a positional list, list text-processing activities
 * and trim strings. Each branch casts the input to the type it expects, so an object of the wrong
 * type throws ClassCastException. Nothing changes after construction, so each instance keeps
 * performing its one conversion.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookNote;
import com.zalnelor.fireflybookdiary.data.ManualShelf;
import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.VoiceNote;

import events.MarginEvent;
import app.firefly.ui.BookStatus;
import app.firefly.ui.FireflyShelf;
import app.firefly.ui.ShelfUi;
import functions.ItemFunction;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import results.VoidResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CalendarMapper implements ItemFunction {
    /**
     * Stores the selector without checking it. A value outside 0 to 28 later falls to the default
     * branch, which expects a ManualShelf.
     */
    public CalendarMapper(int i10) {
        selector = i10;
    }

    public final int selector;

    /**
     * Dispatches on selector alone. Each branch casts its input without checking it first.
     */
    @Override
    public final Object invoke(Object obj) {
        int count;
        switch (selector) {
            case 0:
                return ((Book) obj).getId();
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Iterable iterable = (Iterable) entry.getValue();
                Iterator it = iterable.iterator();
                int i10 = 0;
                while (it.hasNext()) {
                    // Sums getPagesRead over the entry's value and ignores the key. An empty group
                    // gives 0, and logs of 12 and 30 pages give 42.
                    i10 += ((ReadingLog) it.next()).getPagesRead();
                }
                return Integer.valueOf(i10);
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Iterable iterable2 = (Iterable) entry2.getValue();
                Iterator it2 = iterable2.iterator();
                // The durations are summed into a long, and an empty group gives 0.
                long j10 = 0;
                while (it2.hasNext()) {
                    j10 += ((ReadingLog) it2.next()).getDurationSeconds();
                }
                return Long.valueOf(j10);
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                // Counts the elements of the entry's list value and ignores the key.
                count = ((List) entry3.getValue()).size();
                return Integer.valueOf(count);
            case 4: {
                // The first eleven positions are required in both layouts: six strings, three
                // floats, then two more strings. If one is missing or has the wrong type, this
                // throws.
                List list = (List) obj;
                Object obj2 = list.get(0);
                String str = (String) obj2;
                Object obj3 = list.get(1);
                String str2 = (String) obj3;
                Object obj4 = list.get(2);
                String str3 = (String) obj4;
                Object obj5 = list.get(3);
                String str4 = (String) obj5;
                Object obj6 = list.get(4);
                String str5 = (String) obj6;
                Object obj7 = list.get(5);
                String str6 = (String) obj7;
                Object obj8 = list.get(6);
                float floatValue = ((Float) obj8).floatValue();
                Object obj9 = list.get(7);
                float floatValue2 = ((Float) obj9).floatValue();
                Object obj10 = list.get(8);
                float floatValue3 = ((Float) obj10).floatValue();
                Object obj11 = list.get(9);
                String str7 = (String) obj11;
                String str8 = (String) list.get(10);
                // A blank value at index 10 is passed on as null instead of an empty or whitespace
                // string.
                String str9 = StringsKt.isBlank(str8) ? null : str8;
                // Lists with fewer than 22 entries lack indices 11 to 14, so the later required fields sit four places lower.
                int size = list.size();
                // Only the long layout has a string at index 11, so short lists get the literal
                // default.
                String str11 = size >= 22 ? (String) list.get(11) : "fill";
                // The optional values use getOrNull plus an instanceof test, so absent or wrongly
                // typed entries fall back to the shown defaults. In a short list, indices 12 to 14
                // hold required Booleans, which fail the Float test and so yield 1.0, 0.0 and 0.0.
                Object obj19 = CollectionsKt.getOrNull(list, 12);
                float floatValue4 = obj19 instanceof Float ? ((Float) obj19).floatValue() : 1.0f;
                Object obj20 = CollectionsKt.getOrNull(list, 13);
                float floatValue5 = obj20 instanceof Float ? ((Float) obj20).floatValue() : 0.0f;
                Object obj21 = CollectionsKt.getOrNull(list, 14);
                float floatValue6 = obj21 instanceof Float ? ((Float) obj21).floatValue() : 0.0f;
                // Indices 22 to 40 exist only in lists longer than 22 entries, so a list of
                // exactly 22 entries gets every default from here on.
                Object obj22 = CollectionsKt.getOrNull(list, 22);
                int intValue = obj22 instanceof Integer ? ((Integer) obj22).intValue() : 0;
                Object obj23 = CollectionsKt.getOrNull(list, 23);
                float floatValue7 = obj23 instanceof Float ? ((Float) obj23).floatValue() : 0.5f;
                Object obj24 = CollectionsKt.getOrNull(list, 24);
                float floatValue8 = obj24 instanceof Float ? ((Float) obj24).floatValue() : 0.5f;
                Object obj25 = CollectionsKt.getOrNull(list, 25);
                String str14 = obj25 instanceof String ? (String) obj25 : "center";
                Object obj26 = CollectionsKt.getOrNull(list, 26);
                String str15 = obj26 instanceof String ? (String) obj26 : "balanced";
                Object obj27 = CollectionsKt.getOrNull(list, 27);
                String str16 = obj27 instanceof String ? (String) obj27 : "none";
                Object obj28 = CollectionsKt.getOrNull(list, 28);
                boolean booleanValue7 = obj28 instanceof Boolean ? ((Boolean) obj28).booleanValue() : true;
                Object obj29 = CollectionsKt.getOrNull(list, 29);
                String str17 = obj29 instanceof String ? (String) obj29 : "balanced";
                Object obj30 = CollectionsKt.getOrNull(list, 30);
                String str18 = obj30 instanceof String ? (String) obj30 : "top";
                Object obj31 = CollectionsKt.getOrNull(list, 31);
                String str19 = obj31 instanceof String ? (String) obj31 : "auto";
                Object obj32 = CollectionsKt.getOrNull(list, 32);
                boolean booleanValue8 = obj32 instanceof Boolean ? ((Boolean) obj32).booleanValue() : true;
                Object obj33 = CollectionsKt.getOrNull(list, 33);
                boolean booleanValue9 = obj33 instanceof Boolean ? ((Boolean) obj33).booleanValue() : true;
                Object obj34 = CollectionsKt.getOrNull(list, 34);
                boolean booleanValue10 = obj34 instanceof Boolean ? ((Boolean) obj34).booleanValue() : true;
                Object obj35 = CollectionsKt.getOrNull(list, 35);
                boolean booleanValue11 = obj35 instanceof Boolean ? ((Boolean) obj35).booleanValue() : true;
                Object obj36 = CollectionsKt.getOrNull(list, 36);
                String str20 = obj36 instanceof String ? (String) obj36 : "soft_surface";
                Object obj37 = CollectionsKt.getOrNull(list, 37);
                String str13 = obj37 instanceof String ? (String) obj37 : "auto";
                Object obj38 = CollectionsKt.getOrNull(list, 38);
                String str21 = obj38 instanceof String ? (String) obj38 : "calendar_default";
                Object obj39 = CollectionsKt.getOrNull(list, 39);
                String str22 = obj39 instanceof String ? (String) obj39 : "png";
                Object obj40 = CollectionsKt.getOrNull(list, 40);
                String str23 = obj40 instanceof String ? (String) obj40 : "balanced";
                int size2 = list.size();
                // Each required field below picks its index from the size again: 15 to 21 when
                // there are 22 or more entries, otherwise 11 to 17. A list of 18 entries, for
                // example, takes the string from index 11 and the six Booleans from 12 to 17.
                // Fewer than 18 entries throws IndexOutOfBoundsException.
                Object obj12 = list.get(size2 >= 22 ? 15 : 11);
                String str12 = (String) obj12;
                int size3 = list.size();
                Object obj13 = list.get(size3 >= 22 ? 16 : 12);
                boolean booleanValue = ((Boolean) obj13).booleanValue();
                int size4 = list.size();
                Object obj14 = list.get(size4 >= 22 ? 17 : 13);
                boolean booleanValue2 = ((Boolean) obj14).booleanValue();
                int size5 = list.size();
                Object obj15 = list.get(size5 >= 22 ? 18 : 14);
                boolean booleanValue3 = ((Boolean) obj15).booleanValue();
                int size6 = list.size();
                Object obj16 = list.get(size6 >= 22 ? 19 : 15);
                boolean booleanValue4 = ((Boolean) obj16).booleanValue();
                int size7 = list.size();
                Object obj17 = list.get(size7 >= 22 ? 20 : 16);
                boolean booleanValue5 = ((Boolean) obj17).booleanValue();
                int size8 = list.size();
                Object obj18 = list.get(size8 >= 22 ? 21 : 17);
                boolean booleanValue6 = ((Boolean) obj18).booleanValue();
                // The constructor's argument order differs from the list order: the optional
                // values from indices 25 to 36 sit between the early required strings. Adding a
                // field means changing both the list reading and this argument order.
                return new CalendarShareEditorState(str, str2, str3, str4, str14, str15, str16, booleanValue7, str17, str18, str19, str20, booleanValue8, booleanValue9, booleanValue10, booleanValue11, str5, str6, floatValue, floatValue2, floatValue3, str7, str9, str11, floatValue4, floatValue5, floatValue6, intValue, floatValue7, floatValue8, str12, str13, booleanValue, booleanValue2, booleanValue3, booleanValue4, booleanValue5, booleanValue6, str21, str22, str23);
            }
            case 5:
                // Returns the event's value field unchanged.
                return ((MarginEvent) obj).value;
            case 6:
                Context context = (Context) obj;
                // Asks the package manager, with no query flags, for every activity that handles
                // the PROCESS_TEXT action for plain text.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Sized to the query result, which is the most entries the filter can keep.
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                String permission;
                // Keeps this app's own handlers, and other apps' handlers only when exported and their permission is granted.
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    // A permission check result of 0 is PackageManager.PERMISSION_GRANTED, and a
                    // null permission means the activity requires none.
                    if (context.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && ((permission = resolveInfo.activityInfo.permission) == null || context.checkSelfPermission(permission) == 0))) {
                        arrayList.add(resolveInfo);
                    }
                }
                return arrayList;
            case 7:
                // Selectors 7, 8, 9, 13, 14 and 15 ignore their input and return the shared
                // VoidResult instance.
                return VoidResult.INSTANCE;
            case 8:
                return VoidResult.INSTANCE;
            case 9:
                return VoidResult.INSTANCE;
            case 10:
                // Selectors 10 and 16 both return the note id, just as 11 and 17 both return the
                // quote id.
                return ((BookNote) obj).getId();
            case 11:
                return ((Quote) obj).getId();
            case 12:
                // This prefix differs from the one in selector 18, so the same voice note maps to
                // two different strings depending on the selector.
                return "audio_quote_" + ((VoiceNote) obj).getId();
            case 13:
                return VoidResult.INSTANCE;
            case 14:
                return VoidResult.INSTANCE;
            case 15:
                return VoidResult.INSTANCE;
            case 18:
                return "voice-" + ((VoiceNote) obj).getId();
            case 16:
                return ((BookNote) obj).getId();
            case 17:
                return ((Quote) obj).getId();
            case 19:
                // groupValues holds the whole match at index 0, so this takes the first capturing
                // group. A pattern without one throws IndexOutOfBoundsException, and an optional
                // group that did not match gives an empty string.
                return (CharSequence) ((MatchResult) obj).getGroupValues().get(1);
            case 20:
                Book book = (Book) obj;
                // The comparison ignores case, so a stored status of reading or Reading also
                // counts.
                return Boolean.valueOf(StringsKt.equals(book.getStatus(), "READING", true));
            case 21:
                String isbn = ((Book) obj).getIsbn();
                if (isbn != null) {
                    // Returns the ISBN trimmed, or null when it is missing or only whitespace: "
                    // 9780 " gives "9780", and "   " gives null.
                    String obj2 = StringsKt.trim(isbn).toString();
                    if (obj2 != null) {
                        if (!StringsKt.isBlank(obj2)) {
                            return obj2;
                        }
                    }
                }
                return null;
            case 22:
                // Removes leading and trailing whitespace from the input string.
                return StringsKt.trim((String) obj).toString();
            case 23:
                FireflyShelf fireflyShelf = (FireflyShelf) obj;
                return fireflyShelf.routeKey;
            case 24:
                ManualShelf manualShelf = (ManualShelf) obj;
                return manualShelf.getName();
            case 25:
                BookStatus bookStatus = (BookStatus) obj;
                // Uses the enum constant's declared name.
                return bookStatus.name();
            case 28:
                FireflyShelf fireflyShelf2 = (FireflyShelf) obj;
                // Hands key building to ShelfUi, whereas selector 23 returns the shelf's routeKey
                // field directly.
                return ShelfUi.getFireflyKey(fireflyShelf2);
            case 26:
                Book book2 = (Book) obj;
                // Selectors 26 and 27 both return the book id, as selector 0 does.
                return book2.getId();
            case 27:
                Book book3 = (Book) obj;
                return book3.getId();
            default:
                // Every selector without its own case, including negatives and values above 28,
                // lands here and casts the input to ManualShelf.
                ManualShelf manualShelf2 = (ManualShelf) obj;
                return ShelfUi.getManualKey(manualShelf2);
        }
    }
}
