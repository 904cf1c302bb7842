/*
 * Loads donation figures over HTTP, using one shared-preferences file as a cache. Mode 0 returns
 * the donors list. It reuses the cached JSON for six hours and, on any failure, falls back to the
 * last cached copy or to an empty list. Any other mode looks for a collected amount. It tries a
 * fixed list of endpoints and reads each response as a JSON object, a JSON array or plain digits.
 * If none gives an amount, it tries the jar endpoint and then the cached amount. create and invoke
 * only build an equal object and run invokeSuspend on it.
 */
package app.firefly.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DonationStatsFetcher extends yg.j_2 implements kh.p_2 {

    /**
     * A value of 0 selects the donors list; any other value selects the collected-amount lookup.
     */
    public final int mode;
    public final Context context;

    public DonationStatsFetcher(Context context, wg.d_2 continuation2, int mode) {
        super(2, continuation2);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final wg.d_2 create(Object obj, wg.d_2 continuation2) {
        int mode = this.mode;
        // Both branches build the same kind of object. A nonzero mode becomes 1, which still
        // reaches the default branch.
        return mode != 0 ?
                new DonationStatsFetcher(context, continuation2, 1) :
                new DonationStatsFetcher(context, continuation2, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int i = this.mode;
        return i != 0
                ? ((DonationStatsFetcher) create((vh.g0_2) obj, (wg.d_2) obj2)).invokeSuspend(qg.m0_2.a)
                : ((DonationStatsFetcher) create((vh.g0_2) obj, (wg.d_2) obj2)).invokeSuspend(qg.m0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        int i = this.mode;
        switch (i) {
            case 0: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                try {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("firefly_mono_cache", 0);
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = sharedPreferences.getLong("donors_cache_time", 0L);
                    // The cached donors list is reused for six hours
                    if (currentTimeMillis - j < 21600000) {
                        String cached = sharedPreferences.getString("donors_json", null);
                        if (cached != null && cached.length() != 0) {
                            return DonationUtils.parseDonors(cached);
                        }
                    }
                    URLConnection urlConnection = new URL("https://api.backend.example/api/donors").openConnection();
                    // The connect and read steps are each limited to 8 seconds. A timeout throws,
                    // and the catch block below falls back to the cache.
                    urlConnection.setConnectTimeout(8000);
                    urlConnection.setReadTimeout(8000);
                    InputStream inputStream = urlConnection.getInputStream();
                    inputStream.getClass();
                    // The whole response body is read into one string through an 8192-character
                    // buffer.
                    String readText = a.a_2.y(
                            new BufferedReader(new InputStreamReader(inputStream, kotlin.text.a_2.a), 8192)
                    );
                    // The raw text is cached together with the fetch time before it is parsed. Any
                    // call within the next six hours then skips the network.
                    sharedPreferences.edit()
                            .putString("donors_json", readText)
                            .putLong("donors_cache_time", currentTimeMillis)
                            .apply();
                    return DonationUtils.parseDonors(readText);
                } catch (Exception e) {
                    // Fall back to the last cached list, or an empty one
                    String string = context.getSharedPreferences("firefly_mono_cache", 0).getString("donors_json", null);
                    return string != null && string.length() != 0
                            ? DonationUtils.parseDonors(string)
                            : kotlin.collections.w_2.a;
                }
            }
            default: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                SharedPreferences prefs = context.getSharedPreferences("firefly_mono_cache", 0);
                long now = System.currentTimeMillis();
                prefs.getLong("mono_jar_cache_time", 0L);
                // Endpoints are tried in the order listed, and the first one that yields a
                // non-negative amount wins.
                Iterator endpointsIterator = android.support.v4.media.session.h_2.J(
                        new String[]{
                                "https://api.backend.example/api/support",
                                "https://api.backend.example/api/support/summary",
                                "https://api.backend.example/api/support/status",
                                "https://api.backend.example/api/support/server",
                                "https://api.backend.example/api/support/server/summary",
                                "https://api.backend.example/api/support/server/status",
                                "https://api.backend.example/api/support/server-fund",
                                "https://api.backend.example/api/server-fund",
                                "https://api.backend.example/api/donations",
                                "https://api.backend.example/api/donors"
                        }
                ).iterator();

                // Try each endpoint until one yields a non-negative amount
                Integer serverAmount;
                while (true) {
                    if (!endpointsIterator.hasNext()) {
                        serverAmount = null;
                        break;
                    }
                    String endpoint = (String) endpointsIterator.next();
                    String raw4 = DonationUtils.downloadText(endpoint);
                    // A failed download moves straight on to the next endpoint.
                    if (raw4 == null) continue;

                    String trimmedRaw = kotlin.text.o_2.z0(raw4).toString();
                    // A blank response yields no amount, and the loop goes on.
                    if (kotlin.text.o_2.h0(trimmedRaw)) {
                        serverAmount = null;
                    } else {
                        Object o;
                        try {
                            o = new JSONObject(trimmedRaw);
                        } catch (Throwable e) {
                            o = new qg.d0_2(e);
                        }
                        // If the text does not parse as a JSON object, the result becomes null and
                        // an array parse is tried next. If that also fails, only the digits are
                        // used.
                        if (o instanceof qg.d0_2) o = null;
                        JSONObject jo = (JSONObject) o;

                        if (jo != null) {
                            serverAmount = DonationUtils.parseServerFund(jo);
                        } else {
                            try {
                                o = new JSONArray(trimmedRaw);
                            } catch (Throwable e) {
                                o = new qg.d0_2(e);
                            }
                            if (o instanceof qg.d0_2) o = null;
                            JSONArray arr = (JSONArray) o;
                            if (arr != null) {
                                serverAmount = DonationUtils.sumNumbers(arr);
                            } else {
                                // Plain text: keep only the digits
                                String normalized = kotlin.text.v_2.Q(false, trimmedRaw, "\u00a0", " ");
                                StringBuilder sb = new StringBuilder();
                                for (int i2 = 0; i2 < normalized.length(); i2++) {
                                    char ch = normalized.charAt(i2);
                                    if (Character.isDigit(ch)) sb.append(ch);
                                }
                                String digits = sb.toString();
                                serverAmount = kotlin.text.v_2.U(digits);
                            }
                        }
                    }

                    // A missing or negative amount does not end the loop, so the next endpoint is
                    // tried.
                    if (serverAmount != null && serverAmount.intValue() >= 0) break;
                }

                Integer result;
                if (serverAmount != null) {
                    // The amount found is cached with the current time so it can serve as a
                    // fallback later.
                    prefs.edit()
                            .putInt("mono_jar_collected", serverAmount)
                            .putLong("mono_jar_cache_time", now)
                            .apply();
                    result = serverAmount;
                } else {
                    String raw5 = DonationUtils.downloadText("https://api.monobank.ua/bank/jar/YOUR_JAR_ID");

                    Integer jarResult = null;
                    if (raw5 != null) {
                        Object json;
                        try {
                            // A missing "amount" key gives -1, and a parse failure is also turned
                            // into -1, so both skip the jar result.
                            json = new JSONObject(raw5).optLong("amount", -1L);
                        } catch (Throwable e) {
                            json = new qg.d0_2(e);
                        }
                        Long n = -1L;
                        long jarAmountMinor = ((Number) (json instanceof qg.d0_2 ? n : json)).longValue();
                        // The jar amount is given in minor units
                        if (jarAmountMinor >= 0L) {
                            // The amount is integer-divided by 100. For example, 1234567 gives
                            // 12345, and the remainder is dropped.
                            jarResult = (int) (jarAmountMinor / 100L);
                        }
                    }

                    if (jarResult != null) {
                        prefs.edit()
                                .putInt("mono_jar_collected", jarResult)
                                .putLong("mono_jar_cache_time", now)
                                .apply();
                    } else {
                        // The stored -1 default means no amount was ever cached, and in that case
                        // the result stays null.
                        int cached = prefs.getInt("mono_jar_collected", -1);
                        if (cached >= 0) jarResult = cached;
                    }

                    result = jarResult;
                }

                // A null result means no endpoint, the jar and the cache all failed to give an
                // amount.
                return result;
            }
        }
    }
}
