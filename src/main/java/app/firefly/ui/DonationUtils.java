/*
 * Renders a supporter badge card and a server fund card, and turns loosely shaped JSON into donor
 * lists and hryvnia totals by probing many possible key names. showServerFundCard remembers its
 * states across recompositions and launches, as an effect, a Navigator built from the context and
 * the amount, list and flag states. It then animates progress toward a remembered target and
 * derives a clamped percentage for SupportContent. parseServerFund tries parseCollectedUah on an
 * object, then recurses into wrapper objects, then sums arrays via sumNumbers, which itself uses
 * parseCollectedUah and recurses into nested arrays. downloadText fetches raw text and returns
 * null on any failure.
 */
package app.firefly.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.firefly.coroutines.BackgroundTaskCoroutine;
import app.navigation.Navigator;
import app.ui.ComposeLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda5;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DonationUtils {

    public static final void showSupporterBadge(String str, w2.c_2 composableLambda, w2.c_2 composableLambda2, n2.v_2 composer, int i) {
        n2.a0_2 s = composer.s(197474053);
        // The flags get 4 when s.M reports that str changed, else 2, ORed with the caller's bits;
        // the body runs only when s.E accepts bit 0 and the check that the bits masked by 147
        // differ from 146.
        int changed = (s.M(str) ? 4 : 2) | i;
        if (s.E(changed & 1, (changed & 147) != 146)) {
            // Under LUMI_FOREST the card gets radius 24, a color from i3.q_2.c with 0.76 and
            // scheme color p, and the value 0 for u1.h8_2.C; any other style uses radius 20, p
            // unchanged and the value 2.
            boolean booleanValue = s.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
            b3.s_2 fillWidth = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f);
            b1.d_2 rounded = b1.e_2.b(booleanValue ? 24 : 20);
            long color;
            if (booleanValue) {
                s.N(794019288);
                color = i3.q_2.c(0.76f, ((u1.t1_2) s.x(u1.u1_2.a)).p);
                s.U(false);
            } else {
                s.N(794021292);
                color = ((u1.t1_2) s.x(u1.u1_2.a)).p;
                s.U(false);
            }
            long contentColorFor = u1.h8_2.B(color, s);
            float floatValue = booleanValue ? 0 : 2;

            u1.h8_2.e(fillWidth, rounded, contentColorFor, u1.h8_2.C(62, floatValue), w2.p_2.d(1184065962, new CalendarContentLambda5(composableLambda2, composableLambda, str, 22), s), s, 24582, 0);
        } else {
            s.y();
        }
        n2.i3_2 u = s.W();
        // When s.W() yields a scope, its d field is set to a ComposeLambda holding the same three
        // arguments and the flags.
        if (u != null) {
            u.d = new ComposeLambda(str, composableLambda, composableLambda2, i);
        }
    }

    public static final void showServerFundCard(kh.a_2 function0, n2.v_2 composer, int i) {
        // getClass() throws NullPointerException on a null callback before any composition work
        // starts.
        function0.getClass();
        n2.a0_2 s = composer.s(106611292);
        int changed = (s.m(function0) ? 4 : 2) | i;
        if (s.E(changed & 1, (changed & 3) != 2)) {
            androidx.compose.ui.platform.i3_2 uriHandler = (androidx.compose.ui.platform.i3_2) s.x(androidx.compose.ui.platform.a2_2.r);
            u1.t1_2 colorScheme = (u1.t1_2) s.x(u1.u1_2.a);
            Context context = (Context) s.x(AndroidCompositionLocals_androidKt.b);
            Object rememberedValue = s.h();
            n2.j2_2 empty = n2.u_2.a;
            // The collected amount state starts at 843, and the percentage and progress target are
            // computed from it until another value is stored.
            if (rememberedValue == empty) {
                rememberedValue = new n2.q2_2(843);
                s.G(rememberedValue);
            }
            n2.e2_2 collectedAmount = (n2.e2_2) rememberedValue;
            Object rememberedValue1 = s.h();
            if (rememberedValue1 == empty) {
                rememberedValue1 = n2.b_2.m(Boolean.TRUE);
                s.G(rememberedValue1);
            }
            n2.g2_2 mutableStateValue2 = (n2.g2_2) rememberedValue1;
            Object rememberedValue2 = s.h();
            if (rememberedValue2 == empty) {
                // The list state starts as kotlin.collections.w_2.a; it is read back as a List
                // further down and used as a key of the background effect.
                rememberedValue2 = n2.b_2.m(kotlin.collections.w_2.a);
                s.G(rememberedValue2);
            }
            n2.g2_2 mutableStateValue3 = (n2.g2_2) rememberedValue2;
            Object rememberedValue3 = s.h();
            if (rememberedValue3 == empty) {
                // Two flags start false: this one goes only to SupportContent, and the next one
                // both keys and feeds the BackgroundTaskCoroutine effect.
                rememberedValue3 = n2.b_2.m(Boolean.FALSE);
                s.G(rememberedValue3);
            }
            n2.g2_2 mutableStateValue4 = (n2.g2_2) rememberedValue3;
            Object rememberedValue4 = s.h();
            if (rememberedValue4 == empty) {
                rememberedValue4 = n2.b_2.m(Boolean.FALSE);
                s.G(rememberedValue4);
            }
            n2.q4_2 mutableStateValue5 = (n2.g2_2) rememberedValue4;
            boolean contextChanged = s.m(context);
            Object rememberedValue5 = s.h();
            // The Navigator is rebuilt when s.m reports a different context, so a new context gets
            // a new Navigator instead of the remembered one.
            if (contextChanged || rememberedValue5 == empty) {
                Navigator navigator = new Navigator(context, collectedAmount, mutableStateValue3, mutableStateValue2, null);
                s.G(navigator);
                rememberedValue5 = navigator;
            }
            kh.p_2 function2 = (kh.p_2) rememberedValue5;
            n2.c1_2.g(qg.m0_2.a, function2, s);
            Object rememberedValue6 = s.h();
            if (rememberedValue6 == empty) {
                rememberedValue6 = new n2.p2_2(0.0f);
                s.G(rememberedValue6);
            }
            n2.g1_2 progressTarget = (n2.d2_2) rememberedValue6;
            // Progress is animated from progressTarget.c(), which starts at 0, with the spec
            // k0.d_2.k(1200, 0, null, 6) under the label server_fund_progress.
            n2.q4_2 progress = k0.e_2.b(progressTarget.c(), k0.d_2.k(1200, 0, null, 6), "server_fund_progress", s, 3120, 20);
            Integer amount = collectedAmount.e();
            Object rememberedValue7 = s.h();
            if (rememberedValue7 == empty) {
                // Keyed on the current amount, the r_2 block receives both the amount state and
                // the progress target state.
                rememberedValue7 = new androidx.lifecycle.r_2(collectedAmount, progressTarget, null, 7);
                s.G(rememberedValue7);
            }
            n2.c1_2.g(amount, (kh.p_2) rememberedValue7, s);
            // Share of the 15450 goal in percent, clamped to 0..100
            int percent = androidx.work.impl.r_2.i((int) ((float) collectedAmount.e() / 15450 * 100), 0, 100);
            Object rememberedValue8 = s.h();
            if (rememberedValue8 == empty) {
                // This int state starts at 0 and is handed only to BackgroundTaskCoroutine.
                rememberedValue8 = new n2.q2_2(0);
                s.G(rememberedValue8);
            }
            n2.e2_2 intState = (n2.e2_2) rememberedValue8;
            Boolean booleanValue = (Boolean) mutableStateValue5.getValue();
            // getClass() rejects a null flag value with NullPointerException before the flag is
            // used as an effect key.
            booleanValue.getClass();
            List list = (List) mutableStateValue3.getValue();
            Object rememberedValue9 = s.h();
            if (rememberedValue9 == empty) {
                rememberedValue9 = new BackgroundTaskCoroutine(mutableStateValue5, mutableStateValue3, intState, null, 16);
                s.G(rememberedValue9);
            }
            n2.c1_2.f(booleanValue, list, (kh.p_2) rememberedValue9, s);
            long background = i3.q_2.h;
            androidx.compose.foundation.layout.s0_2 insets = new androidx.compose.foundation.layout.s0_2(0);
            // The second lambda wraps function0 as ContentLambda4 variant 26, and the body builds
            // SupportContent from the color scheme, the uri handler, the animated progress, the
            // states and the clamped percent, on background i3.q_2.h with zero insets.
            u1.o8_2.a(null, w2.p_2.d(-1347089888, new ContentLambda4(26, function0), s), null, null, null, 0, background, 0L, insets, w2.p_2.d(1607239979, new SupportContent(colorScheme, uriHandler, progress, mutableStateValue2, collectedAmount, percent, mutableStateValue3, mutableStateValue4), s), s, 806879280, 189);
        } else {
            s.y();
        }
        n2.i3_2 u = s.W();
        if (u != null) {
            // Variant 27 of ContentLambda4 carries the flags and the callback and is stored in
            // u.d, in the same way as in showSupporterBadge.
            u.d = new ContentLambda4(i, 27, function0);
        }
    }

    /**
     * The text, after o_2.z0, is tried first as an object holding a donors, items or supporters
     * array, then as a bare array, reparsing the string each time. Any other shape or any later
     * exception yields the empty list w_2.a. For example,
     * {"items":[{"nickname":"Lark","amount":120},{"name":" "},5]} gives one Donor named Lark with
     * amount 120, dropping the blank-named object and the bare number.
     */
    public static final List parseDonors(String str) {
        Object result;
        List list = kotlin.collections.w_2.a;
        try {
            String obj = kotlin.text.o_2.z0(str).toString();
            try {
                result = new JSONObject(obj).optJSONArray("donors");
            } catch (Throwable th) {
                result = new qg.d0_2(th);
            }
            // A qg.d0_2 result marks a caught parse failure and is treated like a missing array,
            // so the next shape is tried.
            JSONArray optJSONArray = (JSONArray) (result instanceof qg.d0_2 ? null : result);
            if (optJSONArray == null) {
                try {
                    result = new JSONObject(obj).optJSONArray("items");
                } catch (Throwable th) {
                    result = new qg.d0_2(th);
                }
                optJSONArray = (JSONArray) (result instanceof qg.d0_2 ? null : result);
                if (optJSONArray == null) {
                    try {
                        result = new JSONObject(obj).optJSONArray("supporters");
                    } catch (Throwable th) {
                        result = new qg.d0_2(th);
                    }
                    optJSONArray = (JSONArray) (result instanceof qg.d0_2 ? null : result);
                    if (optJSONArray == null) {
                        try {
                            result = new JSONArray(obj);
                        } catch (Throwable th) {
                            result = new qg.d0_2(th);
                        }
                        optJSONArray = (JSONArray) (result instanceof qg.d0_2 ? null : result);
                        if (optJSONArray == null) {
                            return list;
                        }
                    }
                }
            }
            // Indices come from r_2.P(0, length), and optJSONObject yields null for entries that
            // are not objects, which are then skipped.
            qh.f_2 range = androidx.work.impl.r_2.P(0, optJSONArray.length());
            ArrayList arrayList = new ArrayList();
            Iterator it = range.iterator();
            while (((qh.g_2) it).c) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(((kotlin.collections.c0_2) it).nextInt());
                Donor donor = null;
                if (optJSONObject != null) {
                    // The first non-blank name field wins
                    Iterator it2 = android.support.v4.media.session.h_2.J(new String[]{"name", "nickname", "displayName", "display_name", "donor", "user"}).iterator();
                    String str2 = null;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        String optString = optJSONObject.optString((String) it2.next(), "");
                        optString.getClass();
                        if (!kotlin.text.o_2.h0(optString)) {
                            str2 = optString;
                            break;
                        }
                    }
                    if (str2 != null) {
                        // The amount is whatever parseCollectedUah finds on the same object, and
                        // it may be null.
                        donor = new Donor(str2, parseCollectedUah(optJSONObject));
                    }
                }
                if (donor != null) {
                    arrayList.add(donor);
                }
            }
            return arrayList;
        } catch (Exception unused) {
            return list;
        }
    }

    /**
     * Adds every non-negative value found in the array: objects through parseCollectedUah, nested
     * arrays recursively, numbers truncated by intValue, and strings after keeping only their
     * digits, so "12.50" becomes the digits "1250" before v_2.U parses them. For [10,
     * {"amount":5}, -3, true] it returns 15, skipping -3 and true.
     */
    public static final Integer sumNumbers(JSONArray jSONArray) throws IOException {
        Integer parseCollectedUah;
        int length = jSONArray.length();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            Object opt = jSONArray.opt(i3);
            if (opt instanceof JSONObject) {
                parseCollectedUah = parseCollectedUah((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                parseCollectedUah = sumNumbers((JSONArray) opt);
            } else if (opt instanceof Number) {
                parseCollectedUah = Integer.valueOf(((Number) opt).intValue());
            } else if (opt instanceof String) {
                String str = (String) opt;
                StringBuilder sb = new StringBuilder();
                int length2 = str.length();
                for (int i4 = 0; i4 < length2; i4++) {
                    char charAt = str.charAt(i4);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                parseCollectedUah = kotlin.text.v_2.U(sb.toString());
            } else {
                parseCollectedUah = null;
            }
            if (parseCollectedUah != null && parseCollectedUah.intValue() >= 0) {
                i2 += parseCollectedUah.intValue();
                // i records that at least one value was counted, so an array of zeros returns 0,
                // while an empty array or one with nothing usable returns null.
                i = 1;
            }
        }
        if (i != 0) {
            return Integer.valueOf(i2);
        }
        return null;
    }

    /**
     * Checks the object's own amount keys first, then recurses depth-first into each wrapper key
     * in list order, then sums the listed arrays, returning the first non-null result. For
     * {"data":{"jar":{"balanceKopecks":123456}}} the top level has no amount, data recurses, and
     * jar recurses and yields 1234.
     */
    public static final Integer parseServerFund(JSONObject jSONObject) throws IOException {
        Integer parseCollectedUah = parseCollectedUah(jSONObject);
        if (parseCollectedUah != null) {
            return parseCollectedUah;
        }
        for (String str : (List<String>) android.support.v4.media.session.h_2.J(new String[]{"serverFund", "server_fund", "server", "support", "fund", "jar", "mono", "data", "result", "payload"})) {
            JSONObject optJSONObject = jSONObject.optJSONObject(str);
            if (optJSONObject != null) {
                Integer parseServerFund = parseServerFund(optJSONObject);
                if (parseServerFund != null) {
                    return parseServerFund;
                }
            }
        }
        // Arrays are tried only after every wrapper object has failed, and a null from sumNumbers
        // moves on to the next key.
        for (String str2 : (List<String>) android.support.v4.media.session.h_2.J(new String[]{"donors", "items", "payments", "donations", "supporters", "transactions", "records", "rows"})) {
            JSONArray optJSONArray = jSONObject.optJSONArray(str2);
            if (optJSONArray != null) {
                Integer sumNumbers = sumNumbers(optJSONArray);
                if (sumNumbers != null) {
                    return sumNumbers;
                }
            }
        }
        return null;
    }

    /**
     * Scans the hryvnia keys in priority order and returns the first value that parses to a
     * non-negative number, truncated toward zero; a negative or unparsable value falls through to
     * the next key instead of ending the search.
     */
    public static final Integer parseCollectedUah(JSONObject jSONObject) throws IOException {
        Double d;
        for (String str : (List<String>) android.support.v4.media.session.h_2.J(new String[]{"collectedUah", "collected_uah", "serverCollectedUah", "server_collected_uah", "serverAmountUah", "server_amount_uah", "serverTotalUah", "server_total_uah", "donationsUah", "donations_uah", "donatedUah", "donated_uah", "totalAmountUah", "total_amount_uah", "totalDonationsUah", "total_donations_uah", "totalUah", "total_uah", "sumUah", "sum_uah", "amountUah", "amount_uah", "balanceUah", "balance_uah", "collected", "totalAmount", "total_amount", "totalDonations", "total_donations", "total", "sum", "amount", "balance"})) {
            if (jSONObject.has(str)) {
                Object opt = jSONObject.opt(str);
                if (opt instanceof Number) {
                    d = Double.valueOf(((Number) opt).doubleValue());
                } else if (opt instanceof String) {
                    String str2 = (String) opt;
                    // String amounts lose no-break and ordinary spaces and have comma decimals
                    // turned into dots before u_2.L parses them, so "1 234,56" becomes "1234.56",
                    // giving 1234.
                    d = kotlin.text.u_2.L(kotlin.text.v_2.Q(false, kotlin.text.v_2.Q(false, kotlin.text.v_2.Q(false, str2, "\u00a0", " "), " ", ""), ",", "."));
                } else {
                    // Other types, such as JSONObject.NULL or a boolean, count as no value for
                    // this key.
                    d = null;
                }
                if (d != null && d.doubleValue() >= 0.0d) {
                    return Integer.valueOf((int) d.doubleValue());
                }
            }
        }
        // Amounts given in kopecks are converted to whole hryvnias
        for (String str3 : (List<String>) android.support.v4.media.session.h_2.J(new String[]{"amountKopecks", "amount_kopecks", "balanceKopecks", "balance_kopecks", "collectedKopecks", "collected_kopecks", "totalKopecks", "total_kopecks", "totalAmountKopecks", "total_amount_kopecks"})) {
            if (jSONObject.has(str3)) {
                Object opt2 = jSONObject.opt(str3);
                // -1 marks the absence of a usable value, so a key whose text holds no digits is
                // skipped; a string keeps only its digits before v_2.V parses it.
                long j = -1;
                if (opt2 instanceof Number) {
                    j = ((Number) opt2).longValue();
                } else if (opt2 instanceof String) {
                    String str4 = (String) opt2;
                    StringBuilder sb = new StringBuilder();
                    int length = str4.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str4.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    Long parsed = kotlin.text.v_2.V(sb.toString());
                    if (parsed != null) {
                        j = parsed.longValue();
                    }
                }
                if (j >= 0) {
                    // Integer division truncates kopecks to whole hryvnias, so 15099 gives 150.
                    return Integer.valueOf((int) (j / 100));
                }
            }
        }
        return null;
    }

    /**
     * Any failure, from a malformed URL to a timeout or a read error, returns null instead of
     * throwing, so callers must handle null.
     */
    public static final String downloadText(String str) {
        try {
            URLConnection openConnection = new URL(str).openConnection();
            // Connecting and reading each wait up to 8000 ms.
            openConnection.setConnectTimeout(8000);
            openConnection.setReadTimeout(8000);
            // Caching is turned off and no-cache headers are sent, so the request asks for a fresh
            // response.
            openConnection.setUseCaches(false);
            openConnection.setRequestProperty("User-Agent", "Firefly/1.33.0");
            openConnection.setRequestProperty("Accept", "application/json, text/plain, */*");
            openConnection.setRequestProperty("Cache-Control", "no-cache");
            openConnection.setRequestProperty("Pragma", "no-cache");
            try (InputStream inputStream = openConnection.getInputStream()) {
                inputStream.getClass();
                Charset charset = kotlin.text.a_2.a;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                // The stream is decoded with kotlin.text.a_2.a and handed through an 8192-char
                // buffered reader to a.a_2.y, whose result is returned; try-with-resources closes
                // the stream afterwards.
                return a.a_2.y(new BufferedReader(inputStreamReader, 8192));
            }
        } catch (Exception unused) {
            return null;
        }
    }
}
