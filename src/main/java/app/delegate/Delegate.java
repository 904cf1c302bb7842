/*
 * Bundles many unrelated adapters into one class, where the kind chosen at construction and the
 * one target object decide which interface methods an instance can serve. Most methods cast target
 * to a single expected type, and some switch on kind first, so a call meant for another kind casts
 * target to a type it does not have. The largest parts turn stored local-database protos back into
 * model objects: documents, mutation batches, listen targets and index ordering segments. Other
 * paths forward activity results, post and cancel delayed popup-menu steps on one Handler, expose
 * scanner values and maintain a node set.
 */
package app.delegate;

import animation.Helpers;

import app.auth.RecaptchaSupport;

import app.collections.ItemSequence;
import app.collections.ItemSequenceIterator;

import app.concurrent.ResultCompleter;
import app.concurrent.ResultResolver;

import app.data.SourceCallback;

import app.belvadex.CollectionSelectorProto;
import app.belvadex.DocumentProto;
import app.belvadex.DocumentsTargetProto;
import app.belvadex.BelvaDexProto;
import app.belvadex.OrderProto;
import app.belvadex.QueryTargetProto;
import app.belvadex.StructuredQueryProto;
import app.belvadex.WriteProto;

import app.firefly.ui.IndexedFlowCollector;

import app.flow.FlowSupport;
import app.flow.StateStream;

import app.imageload.LoadContinuation;
import app.imageload.LoadingState;
import app.imageload.ResultFetcher;

import app.indexproto.IndexFieldProto;
import app.indexproto.IndexOrder;
import app.indexproto.IndexProto;

import app.inject.ContextProvider;
import app.inject.InstanceFactory;
import app.inject.InstanceProvider;
import app.inject.ProvidedInstance;
import app.inject.ValueProvider;

import app.layout.ComposeAssertions;
import app.layout.ModifierNodeHelpers;
import app.layout.NodeSet;
import app.layout.UiNode;

import app.localstore.MaybeDocumentProto;
import app.localstore.NoDocumentProto;
import app.localstore.TargetProto;
import app.localstore.UnknownDocumentProto;
import app.localstore.WriteBatchProto;

import app.scan.ScannedCode;

import app.time.TimestampValue;

import app.ui.ValueCallback;

import app.ui.premium.CoroutineErrors;

import app.util.Assertions;
import app.util.IntEnums;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.s_2;
import androidx.appcompat.widget.v2_2;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.impl.g2_2;
import androidx.camera.core.impl.utils.futures.l_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.x_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.datatransport.runtime.scheduling.persistence.p_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.o_2;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.firestore.core.b0_2;
import com.google.firebase.firestore.core.u_2;
import com.google.firebase.firestore.local.c1_2;
import com.google.firebase.firestore.local.o0_2;
import com.google.firebase.firestore.local.s0_2;
import com.google.firebase.firestore.local.z_2;
import com.google.firebase.firestore.model.k_2;
import com.google.firebase.firestore.model.m_2;
import com.google.protobuf.a5_2;
import com.google.protobuf.c2_2;
import com.google.protobuf.w2_2;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jsoup.helper.j_2;

/**
 * Every interface is served by the same two fields; methods shared by several behaviours switch on
 * kind, while the rest assume one fixed target type whatever the kind.
 */
public final class Delegate implements Continuation, v2_2, ResultResolver, l0_2, androidx.activity.result.b_2, ValueCallback,
        ValueProvider, z_2, InstanceProvider, kotlin.collections.z_2, InstanceFactory, ResultFetcher,
        com.google.firebase.encoders.a_2, ScannedCode {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    /**
     * Set by a constructor and cast by each method to the type it needs; Delegate(int, boolean)
     * leaves it null, and it is public and non-final, so it can be reassigned after construction.
     */
    public Object target;

    /**
     * Stores both values unchanged; the caller must pair kind with a target of the type the
     * intended methods cast to, for example a NodeSet with kind 11.
     */
    public Delegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind-0 delegate around a HashMap. Every holder goes under the same
     * RegisteredType.class key, so the map ends with at most one entry, the source of the last
     * holder the iterator returns; an empty set gives an empty map.
     */
    public Delegate(Set set) {
        this.kind = 0;
        this.target = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            SourceHolder sourceHolder = (SourceHolder) it.next();
            ((HashMap) target).put(RegisteredType.class, sourceHolder.source);
        }
    }

    /**
     * Only sets kind; target stays null, so unlike Delegate(int) no quirk, node set or counter is
     * created and methods reading target see null.
     */
    public Delegate(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 4: keeps the a value of the AeFpsRangeLegacyQuirk found in the given collection, or
     * null when the collection holds no such quirk.
     */
    public Delegate(g2_2 quirks) {
        this.kind = 4;
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.f(AeFpsRangeLegacyQuirk.class);
        this.target = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.a;
    }

    /**
     * Kind 16: only the callback is kept; the source argument is not stored.
     */
    public Delegate(o_2 source, SourceCallback callback) {
        this.kind = 16;
        this.target = callback;
    }

    /**
     * Creates what a kind needs up front: kind 6 looks up ExtraCroppingQuirk in the shared quirk
     * collection, kind 11 an empty NodeSet using ModifierNodeHelpers.depthComparator, kind 25 a
     * counter starting at 0.
     */
    public Delegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = (ExtraCroppingQuirk) androidx.camera.camera2.internal.compat.quirk.b_2.a.f(ExtraCroppingQuirk.class);
                return;
            case 11:
                this.target = new NodeSet(ModifierNodeHelpers.depthComparator);
                return;
            case 25:
                this.target = new AtomicInteger(0);
                return;
            // Any other kind, including 4 or 16 if passed here, gets the
            // ExtraSupportedSurfaceCombinationsQuirk lookup result.
            default:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) androidx.camera.camera2.internal.compat.quirk.b_2.a.f(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
        }
    }

    /**
     * Turns each index field into an ordering segment in the index's field order, so fields (a
     * ascending, b descending), neither in value mode 2, give segments of kind 1 then 2; an index
     * with no fields gives an empty list.
     */
    public static ArrayList toOrderByList(IndexProto index) {
        ArrayList arrayList = new ArrayList();
        for (IndexFieldProto field : (w2_2<IndexFieldProto>) index.getFieldsList()) {
            k_2 fieldPath = k_2.m(field.getFieldPath());
            int valueMode = field.getValueModeCase();
            // segment kind: 3 for value mode 2, otherwise 1 when ascending and 2 when not
            int segmentKind = 2;
            if (IntEnums.same(valueMode, 2)) {
                segmentKind = 3;
            } else if (field.getOrder().equals(IndexOrder.ASCENDING)) {
                segmentKind = 1;
            }
            arrayList.add(new com.google.firebase.firestore.model.d_2(segmentKind, fieldPath));
        }
        return arrayList;
    }

    /**
     * Gives the completer to the wrapped future; the check's message states that a completer may
     * be stored only once, so the field must still be null. The returned string is only a label.
     */
    @Override
    public Object setResult(ResultCompleter completer) {
        switch (this.kind) {
            case 7: {
                androidx.camera.core.impl.utils.futures.d_2 futureChain = (androidx.camera.core.impl.utils.futures.d_2) target;
                j_2.k("The result can only set once!", futureChain.b == null);
                futureChain.b = completer;
                return "FutureChain[" + futureChain + "]";
            }
            // Any kind but 7 needs an l_2 target; this label embeds this delegate, whose toString
            // is Object's default form unless kind is 2 or 11.
            default: {
                l_2 listFuture = (l_2) target;
                j_2.k("The result can only set once!", listFuture.f == null);
                listFuture.f = completer;
                return "ListFuture[" + this + "]";
            }
        }
    }

    /**
     * Kind 10 routes an activity result to the fragment that launched it; every other kind treats
     * target as a billing proxy activity and forwards the result before finishing it.
     */
    @Override
    public void f(Object obj) {
        switch (this.kind) {
            case 10:
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                g0_2 fragmentManager = (g0_2) target;
                // pollFirst removes the head entry of the manager's D, so each result is matched
                // to that entry; with nothing pending the result is logged and dropped.
                c0_2 launchedInfo = (c0_2) fragmentManager.D.pollFirst();
                if (launchedInfo == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who = launchedInfo.a;
                int requestCode = launchedInfo.b;
                // A fragment no longer found for the stored who string gets only a warning, no
                // callback.
                androidx.fragment.app.o_2 fragment = fragmentManager.c.z(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    return;
                }
                fragment.y(requestCode, result.a, result.b);
                return;
            default:
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
                androidx.activity.result.a_2 billingResult = (androidx.activity.result.a_2) obj;
                Intent intent = billingResult.b;
                // The intent can be null, and the receiver then gets null extras.
                int responseCode = zzc.zzh(intent, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.m0;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int resultCode = billingResult.a;
                // -1 is Activity.RESULT_OK; any other result code or a nonzero response code is
                // logged, for example a dismissed dialog with resultCode 0 and responseCode 0.
                if (resultCode != -1 || responseCode != 0) {
                    zzc.zzn("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
                }
                // Reached whether or not a receiver was set, so the activity always closes here.
                proxyBillingActivityV2.finish();
                return;
        }
    }

    /**
     * Collects the loading state's stream through an IndexedFlowCollector, passing the
     * continuation so collection can suspend; the result is whatever FlowSupport.collect returns.
     */
    @Override
    public Object fetch(LoadContinuation loadContinuation) {
        StateStream state = ((LoadingState) target).state;
        return FlowSupport.collect(new IndexedFlowCollector(state, 14), loadContinuation);
    }

    /**
     * Kind 15 builds a new p_2 from the provided Context, p_2.d and a fixed name on every call, so
     * a caller wanting one shared instance must keep it; every other kind returns target itself,
     * even null.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 15:
                Context context = (Context) ((ContextProvider) target).get();
                int schemaVersion = p_2.d;
                return new p_2(schemaVersion, context, "com.google.android.datatransport.events");
            default:
                return target;
        }
    }

    /**
     * getFormat, getRawValue, getValueType and getCornerPoints only forward to a zzyb target.
     */
    @Override
    public int getFormat() {
        return ((zzyb) target).zza();
    }

    /**
     * Schedules the step for a menu found in the popup's showing list; a menu not in the list
     * posts nothing, although pending callbacks were already cleared.
     */
    @Override
    public void h(androidx.appcompat.view.menu.p_2 menu, s_2 item) {
        androidx.appcompat.view.menu.j_2 popup = (androidx.appcompat.view.menu.j_2) target;
        Handler handler = popup.f;
        // A null token removes every pending callback and message on this handler, not only those
        // for this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.V;
        int size = showingMenus.size();
        for (int index = 0; index < size; index++) {
            if (menu == ((androidx.appcompat.view.menu.h_2) showingMenus.get(index)).b) {
                int nextIndex = index + 1;
                // The runnable gets the record after the match, or null when the match is last,
                // and runs 200 ms later on the uptime clock; the menu as token lets l() cancel
                // exactly this post.
                handler.postAtTime(new g_2(this, nextIndex < showingMenus.size() ? (androidx.appcompat.view.menu.h_2) showingMenus.get(nextIndex) : null, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
                return;
            }
        }
    }

    /**
     * Tracks minimum and maximum x and y over the corner points; (1,5), (4,2) and (3,7) give
     * Rect(1, 2, 4, 7). No corner points gives null, and an empty array gives Rect(MAX_VALUE,
     * MAX_VALUE, MIN_VALUE, MIN_VALUE).
     */
    @Override
    public Rect boundingBox() {
        Point[] cornerPoints = ((zzyb) target).zzo();
        if (cornerPoints != null) {
            int maxX = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (Point point : cornerPoints) {
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public String getRawValue() {
        return ((zzyb) target).zzm();
    }

    @Override
    public int getValueType() {
        return ((zzyb) target).zzb();
    }

    /**
     * Kind 20 uses each String item as its own key; other kinds key an UnlockedCard by set id, so
     * cards with the same set id share a key.
     */
    @Override
    public Object keyOf(Object obj) {
        switch (this.kind) {
            case 20:
                return (String) obj;
            default:
                return ((UnlockedCard) obj).getSetId();
        }
    }

    /**
     * Cancels only what h posted with this menu as token; callbacks for other menus stay queued
     * and the item is unused.
     */
    @Override
    public void l(androidx.appcompat.view.menu.p_2 menu, MenuItem menuItem) {
        ((androidx.appcompat.view.menu.j_2) target).f.removeCallbacksAndMessages(menu);
    }

    @Override
    public Point[] getCornerPoints() {
        return ((zzyb) target).zzo();
    }

    /**
     * A null owner is ignored; a non-null owner while the dialog fragment's N0 flag is set throws,
     * with a message naming the fragment.
     */
    @Override
    public void o(Object obj) {
        x_2 lifecycleOwner = (x_2) obj;
        androidx.fragment.app.k_2 dialogFragment = (androidx.fragment.app.k_2) target;
        if (lifecycleOwner != null && dialogFragment.N0) {
            throw new IllegalStateException("Fragment " + dialogFragment + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
    }

    /**
     * Only attached nodes belong in the set; an unattached node is reported through
     * ComposeAssertions.fail before the add.
     */
    public void addNode(UiNode node) {
        if (!node.isAttached()) {
            ComposeAssertions.fail("DepthSortedSet.add called on an unattached node");
        }
        ((NodeSet) target).add(node);
    }

    @Override
    public void run() {
        ((s0_2) target).i("build overlays", new o0_2(this, 0));
    }

    /**
     * Kind 20 walks an ItemSequence, matching keyOf's String keys for that kind; other kinds need
     * an Iterable target.
     */
    @Override
    public Iterator sourceIterator() {
        switch (this.kind) {
            case 20:
                return new ItemSequenceIterator((ItemSequence) target);
            default:
                return ((Iterable) target).iterator();
        }
    }

    /**
     * The case ordinal picks the form: 0 a no-document entry with its read time, 1 an existing
     * document with update time and fields, 2 an unknown document with its version; anything else
     * fails.
     */
    public com.google.firebase.firestore.model.l_2 toMaybeDocument(MaybeDocumentProto maybeDocument) {
        com.google.firebase.firestore.core.e_2 serializer = (com.google.firebase.firestore.core.e_2) target;
        int documentType = IntEnums.ordinalOf(maybeDocument.getDocumentTypeCase());
        if (documentType == 0) {
            NoDocumentProto noDocument = maybeDocument.getNoDocument();
            boolean hasCommittedMutations = maybeDocument.getHasCommittedMutations();
            com.google.firebase.firestore.model.l_2 document = com.google.firebase.firestore.model.l_2.m(serializer.b(noDocument.getName()), com.google.firebase.firestore.core.e_2.e(noDocument.getReadTime()));
            // f is set to 2 only when the record reports committed mutations; otherwise it is left
            // as created.
            if (hasCommittedMutations) {
                document.f = 2;
            }
            return document;
        }
        if (documentType == 1) {
            DocumentProto documentProto = maybeDocument.getDocument();
            boolean hasCommittedMutations = maybeDocument.getHasCommittedMutations();
            com.google.firebase.firestore.model.i_2 key = serializer.b(documentProto.getName());
            com.google.firebase.firestore.model.o_2 version = com.google.firebase.firestore.core.e_2.e(documentProto.getUpdateTime());
            m_2 fields = m_2.f(documentProto.getFields());
            com.google.firebase.firestore.model.l_2 document = new com.google.firebase.firestore.model.l_2(key);
            document.f(version, fields);
            if (hasCommittedMutations) {
                document.f = 2;
            }
            return document;
        }
        // If failAssertion ever returned, throw null would raise NullPointerException, so an
        // unrecognised ordinal never reaches the unknown-document path.
        if (documentType != 2) {
            Assertions.failAssertion("Unknown MaybeDocument %s", maybeDocument);
            throw null;
        }
        UnknownDocumentProto unknownDocument = maybeDocument.getUnknownDocument();
        com.google.firebase.firestore.model.i_2 key = serializer.b(unknownDocument.getName());
        com.google.firebase.firestore.model.o_2 version = com.google.firebase.firestore.core.e_2.e(unknownDocument.getVersion());
        // Fields are set directly here: b is 4, the value is a new empty m_2, and f is 2 whatever
        // the committed-mutation flag says.
        com.google.firebase.firestore.model.l_2 document = new com.google.firebase.firestore.model.l_2(key);
        document.c = version;
        document.b = 4;
        document.e = new m_2();
        document.f = 2;
        return document;
    }

    /**
     * A failed token task is logged and the stored Uri is returned rebuilt unchanged; on success
     * the result is null-checked by getClass(), CoroutineErrors.fail() is called and null is
     * returned.
     */
    @Override
    public Object then(Task task) {
        Uri uri = (Uri) target;
        RecaptchaSupport support = RecaptchaActivity.p0;
        Uri.Builder builder = uri.buildUpon();
        if (!task.isSuccessful()) {
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
            return builder.build();
        }
        task.getResult().getClass();
        CoroutineErrors.fail();
        return null;
    }

    /**
     * Kind 2 needs a String target and kind 11 a NodeSet; other kinds use Object's form, which
     * setResult's ListFuture label embeds.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return Helpers.appendWithChar(new StringBuilder("<"), (String) this.target, '>');
            case 11:
                return ((NodeSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Base writes convert one for one. For main writes [set A, transform T, patch B], index 0
     * merges T's field transforms into A, jumps to index 2, and the result is [A', B].
     */
    public com.google.firebase.firestore.model.mutation.i_2 toMutationBatch(WriteBatchProto batch) {
        int batchId = batch.getBatchId();
        com.google.firebase.firestore.core.e_2 serializer = (com.google.firebase.firestore.core.e_2) target;
        a5_2 localWriteTime = batch.getLocalWriteTime();
        TimestampValue timestamp = new TimestampValue(localWriteTime.B(), localWriteTime.A());
        int baseWritesCount = batch.getBaseWritesCount();
        ArrayList baseMutations = new ArrayList(baseWritesCount);
        for (int index = 0; index < baseWritesCount; index++) {
            baseMutations.add(serializer.c(batch.getBaseWrites(index)));
        }
        ArrayList mutations = new ArrayList(batch.getWritesCount());
        int index = 0;
        while (index < batch.getWritesCount()) {
            WriteProto write = batch.getWrites(index);
            int nextIndex = index + 1;
            // a following transform write is folded into this write's update transforms
            if (nextIndex < batch.getWritesCount() && batch.getWrites(nextIndex).hasTransform()) {
                // The write being extended must carry an update, so a transform after a delete
                // write fails this check.
                Assertions.checkArgument(batch.getWrites(index).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
                c2_2 builder = WriteProto.newBuilder(write);
                for (BelvaDexProto belvaDex : (w2_2<BelvaDexProto>) batch.getWrites(nextIndex).getTransform().getFieldTransformsList()) {
                    builder.i();
                    WriteProto.addUpdateTransform((WriteProto) builder.b, belvaDex);
                }
                mutations.add(serializer.c((WriteProto) builder.h()));
                // Setting index to the transform's position, plus the increment below, keeps it
                // from also being converted alone.
                index = nextIndex;
            } else {
                mutations.add(serializer.c(write));
            }
            index++;
        }
        return new com.google.firebase.firestore.model.mutation.i_2(batchId, timestamp, baseMutations, mutations);
    }

    /**
     * Restores a listen target: a query target from its parent path and structured query, a
     * documents target from its single document path, both keeping the stored id, sequence number,
     * versions and resume token.
     */
    public c1_2 toQueryData(TargetProto targetProto) {
        int targetId = targetProto.getTargetId();
        com.google.firebase.firestore.model.o_2 snapshotVersion = com.google.firebase.firestore.core.e_2.e(targetProto.getSnapshotVersion());
        com.google.firebase.firestore.model.o_2 lastLimboFreeSnapshotVersion = com.google.firebase.firestore.core.e_2.e(targetProto.getLastLimboFreeSnapshotVersion());
        com.google.protobuf.s_2 resumeToken = targetProto.getResumeToken();
        long sequenceNumber = targetProto.getLastListenSequenceNumber();
        int targetType = targetProto.getTargetTypeCase().ordinal();
        b0_2 query;
        if (targetType == 0) {
            QueryTargetProto queryTarget = targetProto.getQuery();
            String parent = queryTarget.getParent();
            StructuredQueryProto structuredQuery = queryTarget.getStructuredQuery();
            com.google.firebase.firestore.model.n parentPath = com.google.firebase.firestore.core.e_2.d(parent);
            com.google.firebase.firestore.model.n path;
            // A parent path of exactly four segments maps to model.n.b; any other length goes
            // through e_2.n.
            if (parentPath.a_4.size() == 4) {
                path = com.google.firebase.firestore.model.n.b;
            } else {
                path = com.google.firebase.firestore.core.e_2.n(parentPath);
            }
            int fromCount = structuredQuery.getFromCount();
            String collectionGroup;
            // At most one from-collection is accepted. With getAllDescendants the id becomes the
            // collection group and the path stays at the parent; otherwise the id is appended to
            // the path.
            if (fromCount > 0) {
                Assertions.checkArgument(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                CollectionSelectorProto from = structuredQuery.getFrom();
                if (from.getAllDescendants()) {
                    collectionGroup = from.getCollectionId();
                } else {
                    path = (com.google.firebase.firestore.model.n) path.b(from.getCollectionId());
                    collectionGroup = null;
                }
            } else {
                collectionGroup = null;
            }
            List filters;
            collectFilters: {
                if (structuredQuery.hasWhere()) {
                    com.google.firebase.firestore.core.l_2 filter = com.google.firebase.firestore.core.e_2.a(structuredQuery.getWhere());
                    if (filter instanceof com.google.firebase.firestore.core.d_2) {
                        com.google.firebase.firestore.core.d_2 compositeFilter = (com.google.firebase.firestore.core.d_2) filter;
                        ArrayList subFilters = compositeFilter.a;
                        int size = subFilters.size();
                        int index = 0;
                        Object subFilter;
                        // a composite without nested composites that passes e() is kept as its flat list
                        do {
                            // Reaching the end means no sub-filter was composite, and e() decides
                            // between the flat list and wrapping; an empty composite goes straight
                            // to e().
                            if (index >= size) {
                                if (compositeFilter.e()) {
                                    filters = Collections.unmodifiableList(subFilters);
                                    break collectFilters;
                                }
                                break;
                            }
                            subFilter = subFilters.get(index);
                            index++;
                        } while (!((com.google.firebase.firestore.core.l_2) subFilter instanceof com.google.firebase.firestore.core.d_2));
                    }
                    // A plain filter, a composite holding a nested composite (the scan stops
                    // there) or one failing e() becomes a one-element list holding the whole
                    // filter.
                    filters = Collections.singletonList(filter);
                } else {
                    filters = Collections.EMPTY_LIST;
                }
            }
            int orderByCount = structuredQuery.getOrderByCount();
            List orderBys;
            if (orderByCount > 0) {
                ArrayList orderByList = new ArrayList(orderByCount);
                orderBys = orderByList;
                for (int index = 0; index < orderByCount; index++) {
                    OrderProto order = structuredQuery.getOrderBy(index);
                    k_2 fieldPath = k_2.m(order.getField().getFieldPath());
                    // Stored ordinals map 1 to 1 and 2 to 2; any other ordinal, including 0,
                    // fails.
                    int directionOrdinal = order.getDirection().ordinal();
                    int direction = 1;
                    if (directionOrdinal != 1) {
                        direction = 2;
                        if (directionOrdinal != 2) {
                            Assertions.failAssertion("Unrecognized direction %d", order.getDirection());
                            throw null;
                        }
                    }
                    orderByList.add(new com.google.firebase.firestore.core.s_2(direction, fieldPath));
                }
            } else {
                orderBys = Collections.EMPTY_LIST;
            }
            // -1 stands for no limit.
            long limit = structuredQuery.hasLimit() ? structuredQuery.getLimit().getValue() : -1L;
            com.google.firebase.firestore.core.c_2 startAt = structuredQuery.hasStartAt()
                    ? new com.google.firebase.firestore.core.c_2(structuredQuery.getStartAt().getValuesList(), structuredQuery.getStartAt().getBefore()) : null;
            // The end bound's before flag is inverted while the start bound's is kept, so a stored
            // end bound with before true becomes false.
            com.google.firebase.firestore.core.c_2 endAt = structuredQuery.hasEndAt()
                    ? new com.google.firebase.firestore.core.c_2(structuredQuery.getEndAt().getValuesList(), !structuredQuery.getEndAt().getBefore()) : null;
            query = new b0_2(path, collectionGroup, filters, orderBys, limit, startAt, endAt);
        } else {
            if (targetType != 1) {
                Assertions.failAssertion("Unknown targetType %d", targetProto.getTargetTypeCase());
                throw null;
            }
            // Exactly one document is allowed; its path maps like the parent path above before
            // u_2.a(...).f() builds the query.
            DocumentsTargetProto documentsTarget = targetProto.getDocuments();
            int documentsCount = documentsTarget.getDocumentsCount();
            Assertions.checkArgument(documentsCount == 1, "DocumentsTarget contained other than 1 document %d", documentsCount);
            com.google.firebase.firestore.model.n documentPath = com.google.firebase.firestore.core.e_2.d(documentsTarget.getDocument());
            query = u_2.a(documentPath.a_4.size() == 4 ? com.google.firebase.firestore.model.n.b
                    : com.google.firebase.firestore.core.e_2.n(documentPath)).f();
        }
        // Every restored target gets purpose LISTEN and a null last argument.
        return new c1_2(query, targetId, sequenceNumber, com.google.firebase.firestore.local.b0_2.LISTEN, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken, null);
    }

    /**
     * Same attachment rule as addNode; returns NodeSet.remove's result.
     */
    public boolean removeNode(UiNode node) {
        if (!node.isAttached()) {
            ComposeAssertions.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeSet) target).remove(node);
    }

    @Override
    public Object provide() {
        ProvidedInstance instance = (ProvidedInstance) ((InstanceFactory) target).provide();
        if (instance != null) {
            return instance;
        }
        com.google.gson.a_2.t("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
