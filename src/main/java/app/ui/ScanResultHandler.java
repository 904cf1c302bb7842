/*
 * Handles results passed in as single values, with kind choosing the branch: most branches hand
 * the value to callback and then reset state to null or false, kind 0 stores an item before
 * forwarding it, and kind 1 turns an Offset into an index. The last branch searches a list of
 * barcodes for the first ISBN. The two constructors differ only in parameter order, and branches
 * that touch callback or state need both non-null.
 */
package app.ui;

import android.util.Log;

import app.barcode.Barcode;
import app.compose.MutableStateValue;
import app.core.Unit;
import app.functions.Function1;
import app.geometry.Offset;
import app.notification.IsbnUtils;
import app.ui.premium.PremiumItem;

import java.util.Iterator;
import java.util.List;

public final class ScanResultHandler implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableStateValue state;

    public ScanResultHandler(MutableStateValue state, Function1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public ScanResultHandler(Function1 callback, MutableStateValue state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        MutableStateValue state = this.state;
        switch (this.kind) {
            case 0: {
                // State is written before the callback runs, so the callback already sees the new
                // item.
                PremiumItem item = (PremiumItem) ((PremiumItem) value);
                state.setValue(item);
                callback.invoke(item);

                return unit;
            }
            case 1: {
                Offset offset = (Offset) ((Offset) value);
                PremiumItem item = (PremiumItem) state.getValue();
                // With no item in state nothing is reported; otherwise the index that lookup
                // returns for the packed offset is passed on as is.
                if (item != null) {
                    Integer index = ((PremiumItem) item).lookup.indexAt(offset.packed);
                    callback.invoke(index);

                }

                return unit;
            }
            case 2: {
                String code = (String) ((String) value);
                code.getClass();
                // Kinds 2 and 3 behave the same: when o_2.h0 is false every character must satisfy
                // Character.isDigit, or the method returns without calling back or clearing state.
                // "0123" passes, "12a3" is dropped, and an empty string passes because the loop
                // never runs.
                if (!kotlin.text.o_2.h0(code)) {
                    int idx = 0;
                    boolean allDigits = true;
                    while (idx < code.length()) {
                        char ch = code.charAt(idx);
                        boolean isDigit = Character.isDigit(ch);
                        if (!isDigit) {
                            allDigits = false;
                            break;
                        }
                        idx++;
                    }
                    if (!allDigits) {
                        return unit;
                    }
                }

                callback.invoke(code);
                state.setValue(null);
                return unit;
            }
            case 3: {
                String code = (String) ((String) value);
                code.getClass();
                if (!kotlin.text.o_2.h0(code)) {
                    int idx = 0;
                    boolean allDigits = true;
                    while (idx < code.length()) {
                        char ch = code.charAt(idx);
                        boolean isDigit = Character.isDigit(ch);
                        if (!isDigit) {
                            allDigits = false;
                            break;
                        }
                        idx++;
                    }
                    if (!allDigits) {
                        return unit;
                    }
                }

                callback.invoke(code);
                state.setValue(null);
                return unit;
            }
            case 4: {
                // Kinds 4, 6, 7 and 8 forward any non-null string unchecked and then clear state;
                // getClass throws on null before either happens.
                String code = (String) ((String) value);
                code.getClass();
                callback.invoke(code);
                state.setValue(null);
                return unit;
            }
            case 5: {
                List details = (List) ((List) value);
                details.getClass();
                // The callback gets the single string built by p_2.u0 from the list, and state is
                // set to false rather than null.
                String concatenated = kotlin.collections.p_2.u0(details, null, null, null, null, 63);

                callback.invoke(concatenated);
                Boolean flagBool = Boolean.FALSE;
                state.setValue(flagBool);
                return unit;
            }
            case 6: {
                String text = (String) ((String) value);
                text.getClass();
                callback.invoke(text);
                state.setValue(null);
                return unit;
            }
            case 7: {
                String title = (String) ((String) value);
                title.getClass();
                callback.invoke(title);
                state.setValue(null);
                return unit;
            }
            case 8: {
                String url = (String) ((String) value);
                url.getClass();
                callback.invoke(url);
                state.setValue(null);
                return unit;
            }
            default: {
                List results = (List) ((List) value);
                Iterator iterator = results.iterator();

                // Scans barcodes in order and stops at the first whose raw value parseIsbn
                // accepts: state is set to true, then the callback gets the parsed ISBN. For a QR
                // code followed by ISBNs A and B, only A is reported and B is never examined; if
                // none match, state is left untouched.
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Barcode barcode = (Barcode) ((Barcode) element);
                    String raw = barcode.result.rawValue();
                    String isbn = IsbnUtils.parseIsbn(raw);
                    if (isbn != null) {
                        Log.d("SCANNER", androidx.camera.camera2.internal.i_2.k("Found ISBN: ", isbn, " (raw=", raw, ")"));
                        Boolean scanningFlag = Boolean.TRUE;
                        state.setValue(scanningFlag);
                        callback.invoke(isbn);
                        break;
                    } else {
                        Log.d("SCANNER", "Ignored barcode (not ISBN): raw=" + raw);
                    }
                }

                return unit;
            }
        }

    }
}
