/*
 * Single-argument callback that completes a pending coroutine with the pack list it receives,
 * wrapped in a PackEngine.PackResult.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.data.cards.PackEngine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackResultCallback implements Function1 {
    public final vh.m_2 continuation;

    public PackResultCallback(vh.m_2 pending) {
        this.continuation = pending;
    }

    @Override
    public final Object invoke(Object obj) {
        List result = (List) obj;
        vh.m_2 pending = this.continuation;
        if (pending.isActive()) {
            // The second argument is true only for a non-empty list. If the continuation is no
            // longer active, the list is dropped.
            pending.resumeWith(new PackEngine.PackResult(result, !result.isEmpty(), 0));
        }
        return Unit.INSTANCE;
    }
}
