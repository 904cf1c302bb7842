/*
 * Packs many small one-argument callbacks into one class: the kind fixed at construction picks a
 * branch in invoke, and text is the string each branch works with. Most kinds write accessibility
 * semantics, such as content description, state description, role or live region, onto a
 * SemanticsReceiver and return Unit. Kind 1 tests a Book against the text, kind 6 builds a value
 * for an AwardContenderDto, kind 7 paints a small flag for a language code onto a DrawContext, and
 * kind 8 merges a string piece into the text. An argument of the wrong type makes the cast throw
 * ClassCastException.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.network.AwardContenderDto;

import core.Unit;
import drawing.DrawContext;
import app.functions.Function1;
import graphics.Color2;
import graphics.ColorKt;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;
import app.ui.premium.ResultHolder;

import java.util.Locale;

public final class StringArgFunction implements Function1 {
    /**
     * Values 0 to 27 have their own case; any other value takes the default, which sets the
     * content description like most numbered cases.
     */
    public final int kind;
    /**
     * Depending on kind this is a description, the string compared with a book's title and author,
     * a prefix, a language code, or the string that pieces are merged into.
     */
    public final String text;

    public StringArgFunction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Both fields are final, so the same kind and argument always take the same branch. The local
     * i doubles as the match flag in kind 1 and the stripe index in kind 7.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        switch (kind) {
            case 0: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                // Calling getClass throws NullPointerException for a null receiver before any
                // semantics are written.
                receiver.getClass();
                SemanticsSetters.setContentDescription(receiver, str);
                return unit;
            }
            case 1: {
                Book book = (Book) obj;
                book.getClass();
                // When the h0 check holds for the text, the book is accepted without being looked
                // at, so every book matches in that case.
                if (kotlin.text.o_2.h0(str)) {
                    return true;
                }
                // Otherwise the book matches when W, with its flag true, holds for the title or
                // for the author; i becomes 1 only then and is returned as a Boolean.
                if (kotlin.text.o_2.W(book.getTitle(), str, true) || kotlin.text.o_2.W(book.getAuthor(), str, true)) {
                    i = 1;
                }
                return Boolean.valueOf(i != 0);
            }
            case 2: {
                ((SemanticsReceiver) obj).getClass();
                kotlin.reflect.l_2[] properties = SemanticsSetters.delegatedProperties;
                SemanticsKey key = SemanticsKeys.stateLabel;
                kotlin.reflect.l_2 property = properties[0];
                ((SemanticsReceiver) obj).set(key, str);
                return unit;
            }
            case 3: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.getClass();
                SemanticsSetters.setContentDescription(receiver, str);
                // Kinds 3 and 4 set the description, then role 0; kinds 5, 9 and 17 do the same
                // with role 5.
                SemanticsSetters.setRole((SemanticsReceiver) obj, 0);
                return unit;
            }
            case 4: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.getClass();
                SemanticsSetters.setContentDescription(receiver, str);
                SemanticsSetters.setRole((SemanticsReceiver) obj, 0);
                return unit;
            }
            case 5:
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                SemanticsSetters.setRole((SemanticsReceiver) obj, 5);
                return unit;
            case 6:
                ((AwardContenderDto) obj).getClass();
                // Returns what i builds from the text, a colon and the contender's work id; the
                // getClass call above throws on a null contender.
                return androidx.camera.camera2.internal.i_2.i(str, ":", ((AwardContenderDto) obj).getWorkId());
            case 7: {
                // Draws a small flag for the language code; offsets and sizes pack x in the high 32 bits and y in the low 32 bits
                DrawContext drawContext = (DrawContext) obj;
                // Every shape below is placed as a fraction of this width and height, so the flag
                // keeps its proportions at any size.
                long size = drawContext.getSize();
                float width = Float.intBitsToFloat((int) (size >> 32));
                float height = Float.intBitsToFloat((int) (size & 4294967295L));
                // Locale.ROOT lets codes such as EN match without locale-specific case rules. The
                // switch compares String hash codes, for example 99 × 31 + 97 = 3166 for ca, and
                // each case confirms with equals because different strings can share a hash.
                String code = str.toLowerCase(Locale.ROOT);
                code.getClass();
                switch (code.hashCode()) {
                    case 3166:
                        if (code.equals("ca")) {
                            float stripeHeight = height / 9;
                            // Nine stripes alternate between two colours, even indexes taking the
                            // first; with height 90 each stripe steps 10, so stripe 3 starts at
                            // 30.
                            while (i < 9) {
                                long stripeColor = ColorKt.color(i % 2 == 0 ? 4294761737L : 4292481562L);
                                long leftBits = Float.floatToRawIntBits(0.0f);
                                long topBits = Float.floatToRawIntBits(stripeHeight * i);
                                // Each stripe is drawn half a unit taller than its step so it
                                // overlaps the top of the next one.
                                DrawContext.drawRect(drawContext, stripeColor, (leftBits << 32) | (4294967295L & topBits), (Float.floatToRawIntBits(stripeHeight + 0.5f) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32), 0.0f, null, 120);
                                i++;
                            }
                            return unit;
                        }
                        // A matching hash with a different string breaks out to the plain fill
                        // after the switch.
                        break;
                    case 3241:
                        if (code.equals("en")) {
                            long white = Color2.WHITE;
                            long red = ColorKt.color(4291301422L);
                            long blue = ColorKt.color(4278264169L);
                            long widthBits = Float.floatToRawIntBits(width);
                            long heightBits = Float.floatToRawIntBits(height) & 4294967295L;
                            // The blue fill goes first; later shapes paint over earlier ones, so
                            // this draw order decides which colour shows where.
                            DrawContext.drawRect(drawContext, blue, 0L, heightBits | (widthBits << 32), 0.0f, null, 122);
                            float wideStroke = height * 0.22f;
                            long origin = (Float.floatToRawIntBits(0.0f) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32);
                            long rightX = Float.floatToRawIntBits(width);
                            // The white diagonals, corner to corner, are 0.22 of the height thick;
                            // the red ones drawn next on the same lines are only 0.09, leaving
                            // white on both sides.
                            DrawContext.drawLine(drawContext, white, origin, (Float.floatToRawIntBits(height) & 4294967295L) | (rightX << 32), wideStroke, 0, 496);
                            long topRightX = Float.floatToRawIntBits(width);
                            long topY = Float.floatToRawIntBits(0.0f) & 4294967295L;
                            long bottomLeftX = Float.floatToRawIntBits(0.0f);
                            DrawContext.drawLine(drawContext, white, topY | (topRightX << 32), (Float.floatToRawIntBits(height) & 4294967295L) | (bottomLeftX << 32), wideStroke, 0, 496);
                            float narrowStroke = height * 0.09f;
                            long redOrigin = (Float.floatToRawIntBits(0.0f) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32);
                            long redRightX = Float.floatToRawIntBits(width);
                            DrawContext.drawLine(drawContext, red, redOrigin, (Float.floatToRawIntBits(height) & 4294967295L) | (redRightX << 32), narrowStroke, 0, 496);
                            long redTopRightX = Float.floatToRawIntBits(width);
                            long redTopY = Float.floatToRawIntBits(0.0f) & 4294967295L;
                            long redBottomLeftX = Float.floatToRawIntBits(0.0f);
                            DrawContext.drawLine(drawContext, red, redTopY | (redTopRightX << 32), (Float.floatToRawIntBits(height) & 4294967295L) | (redBottomLeftX << 32), narrowStroke, 0, 496);
                            // The white bars start at 0.36 and span 0.28, so they centre on 0.36 +
                            // 0.14 = 0.5; the red bars start at 0.43 and span 0.14, also centred
                            // on 0.5, leaving 0.07 of white on each side.
                            float verticalBarX = width * 0.36f;
                            float horizontalBarHeight = height * 0.28f;
                            long horizontalBarTopLeft = (Float.floatToRawIntBits(height * 0.36f) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32);
                            long horizontalBarWidth = Float.floatToRawIntBits(width);
                            DrawContext.drawRect(drawContext, white, horizontalBarTopLeft, (Float.floatToRawIntBits(horizontalBarHeight) & 4294967295L) | (horizontalBarWidth << 32), 0.0f, null, 120);
                            long verticalBarTopLeft = (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(verticalBarX) << 32);
                            long verticalBarWidth = Float.floatToRawIntBits(width * 0.28f);
                            DrawContext.drawRect(drawContext, white, verticalBarTopLeft, (Float.floatToRawIntBits(height) & 4294967295L) | (verticalBarWidth << 32), 0.0f, null, 120);
                            float redVerticalX = width * 0.43f;
                            long redHorizontalTopLeft = (Float.floatToRawIntBits(height * 0.43f) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32);
                            long redHorizontalWidth = Float.floatToRawIntBits(width);
                            DrawContext.drawRect(drawContext, red, redHorizontalTopLeft, (Float.floatToRawIntBits(height * 0.14f) & 4294967295L) | (redHorizontalWidth << 32), 0.0f, null, 120);
                            long redVerticalTopLeft = ((long) Float.floatToRawIntBits(redVerticalX) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                            long redVerticalWidth = Float.floatToRawIntBits(width * 0.14f);
                            DrawContext.drawRect(drawContext, red, redVerticalTopLeft, (redVerticalWidth << 32) | (Float.floatToRawIntBits(height) & 4294967295L), 0.0f, null, 120);
                            return unit;
                        }
                        break;
                    case 3246:
                        if (code.equals("es")) {
                            // Fills the whole area, then covers the middle half: the band starts
                            // at a quarter of the height and is half the height tall, so with
                            // height 40 it spans 10 to 30.
                            DrawContext.drawRect(drawContext, ColorKt.color(4289336603L), 0L, ((long) Float.floatToRawIntBits(width) << 32) | (4294967295L & Float.floatToRawIntBits(height)), 0.0f, null, 122);
                            DrawContext.drawRect(drawContext, ColorKt.color(4294033152L), (Float.floatToRawIntBits(0.25f * height) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32), ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(0.5f * height) & 4294967295L), 0.0f, null, 120);
                            return unit;
                        }
                        break;
                    case 3580:
                        if (code.equals("pl")) {
                            long topColor = ColorKt.color(4294967295L);
                            long bottomColor = ColorKt.color(4292613180L);
                            float halfHeight = height / 2.0f;
                            long widthBits = Float.floatToRawIntBits(width);
                            // Two equal bands, top and bottom; the second starts at halfHeight, so
                            // with height 30 each band is 15 tall.
                            DrawContext.drawRect(drawContext, topColor, 0L, (4294967295L & Float.floatToRawIntBits(halfHeight)) | (widthBits << 32), 0.0f, null, 122);
                            DrawContext.drawRect(drawContext, bottomColor, (Float.floatToRawIntBits(halfHeight) & 4294967295L) | (Float.floatToRawIntBits(0.0f) << 32), ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L), 0.0f, null, 120);
                            return unit;
                        }
                        break;
                    case 3734:
                        if (code.equals("uk")) {
                            long topColor = ColorKt.color(4278212535L);
                            long bottomColor = ColorKt.color(4294956800L);
                            float halfHeight = height / 2.0f;
                            long widthBits = Float.floatToRawIntBits(width);
                            // Same two-band layout as pl with its own pair of colours.
                            DrawContext.drawRect(drawContext, topColor, 0L, (4294967295L & Float.floatToRawIntBits(halfHeight)) | (widthBits << 32), 0.0f, null, 122);
                            DrawContext.drawRect(drawContext, bottomColor, (Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L), ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L), 0.0f, null, 120);
                            return unit;
                        }
                        break;
                }
                // Any code without a case here gets a single plain fill over the whole area.
                DrawContext.drawRect(drawContext, ColorKt.color(4293388263L), 0L, ((long) Float.floatToRawIntBits(width) << 32) | (4294967295L & Float.floatToRawIntBits(height)), 0.0f, null, 122);
                return unit;
            }
            case 8: {
                String current = str;
                // The merged string is the return value and text itself never changes, so a caller
                // building up a string must keep each result. Outside the h0 case the piece is
                // appended: text ab with piece c gives abc.
                String piece = (String) obj;
                piece.getClass();
                // A blank piece replaces the text only when it is at least as long
                return kotlin.text.o_2.h0(piece) ? current.length() > piece.length() ? current : piece : current.concat(piece);
            }
            case 9:
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                SemanticsSetters.setRole((SemanticsReceiver) obj, 5);
                return unit;
            case 10:
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 11:
                ((SemanticsReceiver) obj).getClass();
                // Live region 0 is set before the description, as in kind 15.
                SemanticsSetters.setLiveRegion((SemanticsReceiver) obj, 0);
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 12: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                Object textList = android.support.v4.media.session.h_2.I(new ResultHolder(str));
                kotlin.reflect.l_2[] properties = SemanticsSetters.delegatedProperties;
                receiver.set(SemanticsKeys.text, textList);
                SemanticsSetters.setRole((SemanticsReceiver) obj, 0);
                return unit;
            }
            case 13: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                Object textList = android.support.v4.media.session.h_2.I(new ResultHolder(str));
                kotlin.reflect.l_2[] properties = SemanticsSetters.delegatedProperties;
                receiver.set(SemanticsKeys.text, textList);
                SemanticsSetters.setRole((SemanticsReceiver) obj, 0);
                return unit;
            }
            case 14:
                // Kinds 14 and 16 set only the state description and leave the content description
                // as it is.
                SemanticsSetters.setStateDescription((SemanticsReceiver) obj, str);
                return unit;
            case 15:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setLiveRegion((SemanticsReceiver) obj, 0);
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 16:
                SemanticsSetters.setStateDescription((SemanticsReceiver) obj, str);
                return unit;
            case 17:
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                SemanticsSetters.setRole((SemanticsReceiver) obj, 5);
                return unit;
            case 18: {
                SemanticsSetters.setStateDescription((SemanticsReceiver) obj, str);
                // Besides the state description, kind 18 puts 0.0 under the traversalIndex key.
                SemanticsKey key = SemanticsKeys.traversalIndex;
                kotlin.reflect.l_2 property = SemanticsSetters.delegatedProperties[10];
                ((SemanticsReceiver) obj).set(key, Float.valueOf(0.0f));
                return unit;
            }
            case 19:
                ((SemanticsReceiver) obj).getClass();
                // Kinds 19 to 27 and the default all do the same: a getClass call that throws on a
                // null receiver, then the content description.
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 20:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 21:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 22:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 23:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 24:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 25:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 26:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            case 27:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
            default:
                ((SemanticsReceiver) obj).getClass();
                SemanticsSetters.setContentDescription((SemanticsReceiver) obj, str);
                return unit;
        }
    }
}
