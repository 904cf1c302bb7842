/*
 * Receives a Uri and, when it is non-null, passes it with every captured value to
 * QuoteAddComposables.resetQuoteAddState. A null Uri is ignored and only Unit is returned. The
 * instance holds eight g2_2 holders, four d2_2 values, a g0_2 scope, an Android Context and four
 * strings, all set once in the constructor.
 */
package app.firefly.ui;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.compose.d2_2;
import app.compose.g2_2;
import vh.g0_2;

public final class ImportUriHandler implements Function1 {
    public final String cacheKey;
    public final String dataFolder;
    public final String fileDir;
    public final String source;
    public final Context context;
    public final g0_2 scope;
    public final d2_2 colorState;
    public final d2_2 formatState;
    public final d2_2 sizeState;
    public final d2_2 sortState;
    public final g2_2 resultState;
    public final g2_2 authorState;
    public final g2_2 coverState;
    public final g2_2 dateState;
    public final g2_2 pagesState;
    public final g2_2 ratingState;
    public final g2_2 selectedState;
    public final g2_2 titleState;

    /**
     * Constructor order differs from the order used in invoke. The first string becomes source,
     * which is passed last after the uri. str2 to str4 become dataFolder, fileDir and cacheKey.
     */
    public ImportUriHandler(String str, g2_2 mutableStateValue, g2_2 mutableStateValue2, g2_2 mutableStateValue3, g2_2 mutableStateValue4, g2_2 mutableStateValue5, g2_2 mutableStateValue6, d2_2 colorValue, d2_2 colorValue2, d2_2 colorValue3, d2_2 colorValue4, g0_2 coroutineScope, g2_2 mutableStateValue7, Context context, String str2, String str3, String str4, g2_2 mutableStateValue8) {
        this.source = str;
        this.titleState = mutableStateValue;
        this.authorState = mutableStateValue2;
        this.pagesState = mutableStateValue3;
        this.dateState = mutableStateValue4;
        this.ratingState = mutableStateValue5;
        this.coverState = mutableStateValue6;
        // The four d2_2 arguments map in order to sizeState, formatState, colorState and
        // sortState, so reordering them here changes which value reaches each position of
        // resetQuoteAddState.
        this.sizeState = colorValue;
        this.formatState = colorValue2;
        this.colorState = colorValue3;
        this.sortState = colorValue4;
        this.scope = coroutineScope;
        this.resultState = mutableStateValue7;
        this.context = context;
        this.dataFolder = str2;
        this.fileDir = str3;
        this.cacheKey = str4;
        this.selectedState = mutableStateValue8;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // The cast to Uri lets null through, so this check is what keeps a null uri from reaching
        // resetQuoteAddState.
        if (uri != null) {
            // Many of these arguments share a type, so a swap against resetQuoteAddState's
            // parameter list would still compile. The order here must match that list exactly.
            QuoteAddComposables.resetQuoteAddState(this.titleState, this.authorState, this.pagesState, this.dateState, this.ratingState, this.coverState, this.sizeState, this.formatState, this.colorState, this.sortState, this.scope, this.resultState, this.context, this.dataFolder, this.fileDir, this.cacheKey, this.selectedState, uri, this.source);
        }
        return Unit.INSTANCE;
    }
}
