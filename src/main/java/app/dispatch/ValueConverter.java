/*
 * A single Function1 that uses the kind fixed at construction to pick one of many unrelated
 * one-argument conversions. These cover semantics setters, a Resources uiMode test, packing
 * between Offset and Size, SQLite cursor reads, text-selection steps, style-run expansion and
 * delegations to data-layer helpers. Each branch casts p1 to the type it expects, so a wrong
 * argument for a kind throws ClassCastException. Kinds 2 to 5 always throw. Any kind not listed,
 * including a negative one, falls to the default branch, which parses a String.
 */
package app.dispatch;

import android.content.res.Resources;

import androidx.compose.foundation.text.selection.g1_2;
import androidx.compose.foundation.text.selection.z0_2;
import androidx.emoji2.text.o_2;
import androidx.work.impl.r_2;

import app.functions.Function1;

import support.EmojiHelper;
import support.LayoutCache;
import app.ui.AlphaTransform;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.zalnelor.fireflybookdiary.data.backup.BackupMemoryPolicy;
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository;
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao_Impl;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportAnalyzer;

import semantics.SemanticsProperties;
import semantics.SemanticsPropertyHolder;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsPropertyReceiver;

import animation.Helpers;

import geometry.Offset;

import java.util.List;

import measure.Size;

import kotlin.reflect.KProperty;

import textstyle.CalendarDay;
import textstyle.StyledRun;
import textstyle.StyleSource;
import textstyle.TemplateStyle;
import textstyle.TextStyleSpec;

import editing.MeasureScope;
import editing.TextRange;

import gesture.Orientation;

import lang.Unit;

import collections.IntList;

import sqlite.SqlConnection;
import sqlite.SqlCursor;

public final class ValueConverter implements Function1 {

    /**
     * The value is kept as kind and picks the invoke branch on every call. It cannot change
     * afterwards.
     */
    public ValueConverter(int arity) {
        this.kind = arity;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // range stays null unless a text-selection branch finds a boundary, so those branches
        // return null when there is none.
        TextRange range = null;
        switch (kind) {
            case 0: {
                SemanticsPropertyReceiver $this$set = (SemanticsPropertyReceiver) p1;
                SemanticsPropertyKey semanticsPropertyKey =
                        SemanticsProperties.Disabled;
                Unit unit = Unit.INSTANCE;
                // Reading this static field initializes SemanticsPropertyHolder, if needed, before
                // the key is set.
                KProperty[] kPropertyArr = SemanticsPropertyHolder.properties;
                // Disabled carries no data, so Unit is stored as its value. Kind 22 does the same
                // for Hidden.
                $this$set.set(semanticsPropertyKey, unit);
                return Unit.INSTANCE;
            }
            case 1: {
                Resources $this$isDark = (Resources) p1;
                $this$isDark.getClass();
                // True only when the bits of uiMode under mask 48 read exactly 32. Any other
                // combination, including both bits clear, gives false.
                boolean z = ($this$isDark.getConfiguration().uiMode & 48) == 32;
                return Boolean.valueOf(z);
            }
            case 2:
                // Each of kinds 2 to 5 throws the throwable that Helpers.castFailure builds from
                // the argument, so none of them returns.
                throw Helpers.castFailure(p1);
            case 3:
                throw Helpers.castFailure(p1);
            case 4:
                throw Helpers.castFailure(p1);
            case 5:
                throw Helpers.castFailure(p1);
            case 6: {
                long j = ((Offset) p1).packedValue;
                // an unspecified offset maps to the unspecified size
                if ((j & 9223372034707292159L) != 9205357640488583168L) {
                    // Otherwise the high 32 bits hold the width and the low 32 bits hold the
                    // height as raw float bits. For example, high bits 0x3F800000 and low bits
                    // 0x40000000 give Size(1.0, 2.0).
                    int f1 = (int) (j >> 32);
                    int f2 = (int) (j & 4294967295L);
                    float fromBits = Float.intBitsToFloat(f1);
                    float fromBits2 = Float.intBitsToFloat(f2);
                    return new Size(fromBits, fromBits2);
                }
                return z0_2.a;
            }
            case 7: {
                float j = ((Size) p1).width;
                float j2 = ((Size) p1).height;
                // Packs in reverse: the width bits are shifted into the high half, and the height
                // bits are masked to 32 bits first so that a negative height's sign extension
                // cannot overwrite the width half.
                return new Offset(
                        ((long) Float.floatToRawIntBits(j) << 32) |
                                ((long) Float.floatToRawIntBits(j2) & 4294967295L));
            }
            case 8: {
                SqlCursor $this$next = (SqlCursor) p1;
                $this$next.getClass();
                // Advances the cursor by one row and reports whether a row was there.
                return Boolean.valueOf($this$next.step());
            }
            case 9: {
                SqlCursor $this$ids = (SqlCursor) p1;
                $this$ids.getClass();
                // Collects column 0 of every remaining row, narrowed from long to int, so values
                // outside the int range are truncated. A cursor with no rows gives an empty list.
                IntList list = new IntList();
                while ($this$ids.step()) {
                    list.add((int) $this$ids.getLong(0));
                }
                return r_2.d(list);
            }
            case 10: {
                CalendarDay it2 = (CalendarDay) p1;
                // Reading this static field initializes LayoutCache if needed. The day itself is
                // ignored and Unit is returned.
                int i2 = LayoutCache.defaultValue;
                return Unit.INSTANCE;
            }
            case 11: {
                Long it3 = (Long) p1;
                // Unboxing throws NullPointerException on a null argument. Otherwise the same Long
                // is returned.
                it3.longValue();
                return it3;
            }
            case 12: {
                CalendarDay it4 = (CalendarDay) p1;
                return Unit.INSTANCE;
            }
            case 13: {
                MeasureScope measureScope = (MeasureScope) p1;
                return Unit.INSTANCE;
            }
            case 14: {
                g1_2 selcInfo1 = (g1_2) p1;
                String text = selcInfo1.g.b;
                long j1 = selcInfo1.f;
                // The low 32 bits of f give the caret end, and the range stores the backward
                // distance in its first slot. Example: text "ab" with end 2 and no emoji lookup
                // gives offsetByCodePoints 1, so the result is TextRange(1, 0).
                int end = (int) (j1 & 4294967295L);
                int offsetByCodePoints;
                // step back one code point, or one emoji when emoji support is available
                if (end > 0) {
                    o_2 lookup = EmojiHelper.getEmojiLookup();
                    if (lookup == null) {
                        if (end > 0) {
                            offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        offsetByCodePoints = lookup.b(end - 1, text);
                        // A negative result from the emoji lookup falls back to a plain single
                        // code-point step.
                        if (offsetByCodePoints < 0) {
                            if (end > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                // -1 marks that there is no earlier boundary, as when end is 0, and the branch
                // then returns null.
                if (offsetByCodePoints != -1) {
                    range = new TextRange((int) (selcInfo1.f & 4294967295L) - offsetByCodePoints, 0);
                }
                return range;
            }
            case 15: {
                g1_2 selcInfo2 = (g1_2) p1;
                String text2 = selcInfo2.g.b;
                long j2 = selcInfo2.f;
                int orig =
                        EmojiHelper.findNextOffset((int) (j2 & 4294967295L),
                                text2);
                // findNextOffset gives -1 when there is no later boundary. Otherwise the forward
                // distance goes into the second slot; for example, end 3 and orig 5 give
                // TextRange(0, 2).
                if (orig != -1) {
                    range = new TextRange(0, orig -
                            (int) (selcInfo2.f & 4294967295L));
                }
                return range;
            }
            case 16: {
                g1_2 selcInfo3 = (g1_2) p1;
                // Kinds 16 to 19 share one shape. The backward kinds put end minus the looked-up
                // number in the first slot, the forward kinds put the number minus end in the
                // second slot, and a null number gives null.
                Number num = selcInfo3.e();
                return num != null ? new TextRange((int) (selcInfo3.f &
                        4294967295L) - num.intValue(), 0) : null;
            }
            case 17: {
                g1_2 selcInfo4 = (g1_2) p1;
                Number num2 = selcInfo4.d();
                return num2 != null ? new TextRange(0, num2.intValue() -
                        (int) (selcInfo4.f & 4294967295L)) : null;
            }
            case 18: {
                g1_2 selcInfo5 = (g1_2) p1;
                Number num3 = selcInfo5.c();
                return num3 != null
                        ? new TextRange((int) (selcInfo5.f &
                                4294967295L) - num3.intValue(), 0)
                        : null;
            }
            case 19: {
                g1_2 selcInfo6 = (g1_2) p1;
                Number num4 = selcInfo6.b();
                return num4 != null
                        ? new TextRange(0, num4.intValue() -
                                (int) (selcInfo6.f & 4294967295L))
                        : null;
            }
            case 20: {
                List params1 = (List) p1;
                // Index 1 holds the orientation flag and index 0 holds the float. getClass throws
                // NullPointerException on a null element before the cast, and a list shorter than
                // two throws on get.
                Object obj2 = params1.get(1);
                obj2.getClass();
                boolean z = ((Boolean) obj2).booleanValue();
                Orientation orientation = z ? Orientation.Vertical :
                        Orientation.Horizontal;
                Object obj3 = params1.get(0);
                obj3.getClass();
                float f = ((Float) obj3).floatValue();
                return new AlphaTransform(orientation, f);
            }
            case 21: {
                StyledRun match = (StyledRun) p1;
                Object obj4 = match.item;
                if (obj4 instanceof StyleSource) {
                    TemplateStyle ts = ((StyleSource) obj4).getStyle();
                    // A second run is added only when the style source has at least one of its
                    // four styles set.
                    if (ts != null && (ts.style != null || ts.focusedStyle != null ||
                            ts.hoveredStyle != null || ts.pressedStyle != null)) {
                        Object obj5 = match.item;
                        obj5.getClass();
                        TemplateStyle ts2 = ((StyleSource) obj5).getStyle();
                        TextStyleSpec spec;
                        // With no base style, for example when only hoveredStyle is set, the added
                        // run gets a default TextStyleSpec over the same start and end.
                        if (ts2 == null || (spec = ts2.style) == null) {
                            spec = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65535);
                        }
                        StyledRun[] runs = new StyledRun[2];
                        int start = match.start;
                        int end = match.end;
                        runs[0] = match;
                        runs[1] = new StyledRun(spec, start, end);
                        return android.support.v4.media.session.h_2.h(runs);
                    }
                }
                // Any other match, including one whose item is not a StyleSource, is passed to
                // h_2.h as the single original run.
                return android.support.v4.media.session.h_2.h(new StyledRun[]{match});
            }
            case 22: {
                SemanticsPropertyReceiver $this$set = (SemanticsPropertyReceiver) p1;
                SemanticsPropertyKey semanticsPropertyKey =
                        SemanticsProperties.Hidden;
                Unit unit = Unit.INSTANCE;
                KProperty[] kPropertyArr = SemanticsPropertyHolder.properties;
                $this$set.set(semanticsPropertyKey, unit);
                return Unit.INSTANCE;
            }
            case 23: {
                Byte it9 = (Byte) p1;
                return BackupMemoryPolicy.formatByte(it9);
            }
            case 24: {
                GoogleJsonError.ErrorInfo e = (GoogleJsonError.ErrorInfo) p1;
                return GoogleDriveBackupRepository.formatErrorInfo(e);
            }
            case 25: {
                GoogleJsonError.ErrorInfo e = (GoogleJsonError.ErrorInfo) p1;
                return GoogleDriveBackupRepository.describeErrorInfo(e);
            }
            case 26: {
                SqlConnection $this$query = (SqlConnection) p1;
                return PlayerProfileDao_Impl.loadProfiles($this$query);
            }
            case 27: {
                SqlConnection $this$query2 = (SqlConnection) p1;
                return PlayerProfileDao_Impl.loadProfile($this$query2);
            }
            case 28: {
                kotlin.text.i_2 it14 = (kotlin.text.i_2) p1;
                return LibraryImportAnalyzer.parseMatch(it14);
            }
            // Every kind not matched above, including a negative one, treats the argument as a
            // String to parse.
            default: {
                String it15 = (String) p1;
                return LibraryImportAnalyzer.parseText(it15);
            }
        }
    }
}
