/*
 * Builds the shelf-list dialog and supplies the localized shelf names and status options it relies
 * on. showShelfList derives, in order, a flat list of status names from shelfFilters, the initial
 * tags with those names removed, a mutable set of selected tags, a status implied by the initial
 * tags, the starting status, a typed-text state and a sorted, deduplicated tag list. Each of these
 * is remembered in a composer slot and recomputed only when its inputs change, then passed with
 * the callbacks to the dialog's content lambdas. filterChips produces the options whose aliases
 * tie shelf names to statuses.
 */
package app.firefly.ui;

import app.compose.ComposerEmpty;
import app.compose.EqualityPolicy;
import app.compose.MutableStateValue;
import app.compose.ScopeUpdateRecord;
import app.material.AppButton;
import app.material.LocalColorScheme;
import app.resources.AppHelpers;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda3;
import app.ui.Color2;
import app.ui.ComposableLambdas;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ShelfFilters {
    public static final void showShelfList(String shelfName, List books, List initialTags, kh.a_2 onDismiss, kh.l_2 onBookClick, List shelfFilters, String initialStatusFilter, kh.l_2 onFilterStatusChange, n2.v_2 composer, int i) {
        int i2;
        n2.a0_2 c_impl = composer.s(2140063866);
        // Each parameter has a two-bit slot in the flags; when the caller left a slot at zero, it
        // gets the high value (4, 32, 256, ...) if the composer reports a change and the low value
        // (2, 16, 128, ...) otherwise.
        if ((i & 6) == 0) {
            i2 = (c_impl.M(shelfName) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) != 0) {
        } else if (c_impl.m(books)) {
            i2 |= 32;
        } else {
            i2 |= 16;
        }
        if ((i & 384) != 0) {
        } else if (c_impl.m(initialTags)) {
            i2 |= 256;
        } else {
            i2 |= 128;
        }
        if ((i & 3072) != 0) {
        } else if (c_impl.m(onDismiss)) {
            i2 |= 2048;
        } else {
            i2 |= 1024;
        }
        if ((24576 & i) != 0) {
        } else if (c_impl.m(onBookClick)) {
            i2 |= 16384;
        } else {
            i2 |= 8192;
        }
        if ((196608 & i) != 0) {
        } else if (c_impl.m(shelfFilters)) {
            i2 |= 131072;
        } else {
            i2 |= 65536;
        }
        if ((1572864 & i) != 0) {
        } else if (c_impl.M(initialStatusFilter)) {
            i2 |= 1048576;
        } else {
            i2 |= 524288;
        }
        if ((12582912 & i) != 0) {
        } else if (c_impl.m(onFilterStatusChange)) {
            i2 |= 8388608;
        } else {
            i2 |= 4194304;
        }
        // The body runs unless the composer decides from the combined flags that it may be
        // skipped, in which case c_impl.y() skips it and only the recompose record below is set.
        if (c_impl.E(i2 & 1, (i2 & 4793491) != 4793490)) {
            // labels and aliases of all status options
            boolean zM = c_impl.M(shelfFilters);
            Object objH = c_impl.h();
            EqualityPolicy empty = ComposerEmpty.a;
            // Pattern used throughout: h() reads the remembered slot value, which is rebuilt when
            // a key changed or the slot is still empty and then stored with G so later
            // recompositions reuse it.
            if (zM || objH == empty) {
                ArrayList statusNames = new ArrayList();
                objH = statusNames;
                // Each option contributes its label followed by its aliases, so an option labelled
                // Reading with alias Now reading adds both strings.
                for (ShelfStatusOption shelfStatusOption : (List<ShelfStatusOption>) shelfFilters) {
                    kotlin.collections.u_2.Z(statusNames, kotlin.collections.p_2.D0(android.support.v4.media.session.h_2.I(shelfStatusOption.label), shelfStatusOption.aliases));
                }
                c_impl.G(objH);
            }
            List list = (List) objH;
            // initial tags that are not status names
            boolean zM2 = c_impl.M(initialTags) | c_impl.M(list);
            Object objH2 = c_impl.h();
            if (zM2 || objH2 == empty) {
                objH2 = new ArrayList();
                Iterator it2 = initialTags.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    String str2 = (String) next;
                    // An empty name list keeps every tag; otherwise the inner loop stops without
                    // adding at the first matching name and adds the tag only after exhausting the
                    // list. Example: names [Reading, Planned] and tags [Planned, Fantasy] leave
                    // [Fantasy].
                    if (list.isEmpty()) {
                        ((ArrayList) objH2).add(next);
                    } else {
                        Iterator it3 = list.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                if (kotlin.text.v_2.N((String) it3.next(), str2, true)) {
                                    break;
                                }
                            } else {
                                ((ArrayList) objH2).add(next);
                                break;
                            }
                        }
                    }
                }
                c_impl.G(objH2);
            }
            List list2 = (List) objH2;
            boolean zM3 = c_impl.M(books) | c_impl.M(list2);
            Object objH3 = c_impl.h();
            if (zM3 || objH3 == empty) {
                // The selected tags start as a set of the filtered initial tags and are replaced
                // by a fresh state whenever books or the filtered list changes, so earlier
                // selections are dropped.
                objH3 = n2.b_2.m(kotlin.collections.p_2.T0(list2));
                c_impl.G(objH3);
            }
            MutableStateValue selectedTagsState = (MutableStateValue) objH3;
            // status of the first option whose label or alias is among the initial tags
            boolean zM4 = c_impl.M(initialTags) | c_impl.M(shelfFilters);
            Object objH4 = c_impl.h();
            if (zM4 || objH4 == empty) {
                // Options are scanned in order and, for each, every initial tag is tried against
                // the label and then the aliases; the labelled break ends both loops at the first
                // hit, so earlier options win.
                ShelfStatusOption matchedOption = null;
                search:
                for (ShelfStatusOption shelfStatusOption2 : (List<ShelfStatusOption>) shelfFilters) {
                    for (String str3 : (List<String>) initialTags) {
                        if (kotlin.text.v_2.N(str3, shelfStatusOption2.label, true)) {
                            matchedOption = shelfStatusOption2;
                            break search;
                        }
                        List list3 = shelfStatusOption2.aliases;
                        // An option with an empty alias list moves on to the next tag once its
                        // label has not matched.
                        if (list3 != null && list3.isEmpty()) {
                            continue;
                        }
                        for (Object alias : list3) {
                            if (kotlin.text.v_2.N((String) alias, str3, true)) {
                                matchedOption = shelfStatusOption2;
                                break search;
                            }
                        }
                    }
                }
                // Only the matched option's status string is remembered, or null when no tag
                // matched.
                objH4 = matchedOption != null ? matchedOption.status : null;
                c_impl.G(objH4);
            }
            String str4 = (String) objH4;
            // The middle term is true when initialStatusFilter's flag slot marks it changed, so a
            // new initial filter rebuilds the status state.
            boolean zM5 = c_impl.M(shelfFilters) | ((i2 & 3670016) == 1048576) | c_impl.M(str4);
            Object objH5 = c_impl.h();
            if (zM5 || objH5 == empty) {
                String str5 = null;
                // The initial filter is kept only if it equals some option's status ignoring case;
                // an unknown value is treated like null.
                if (initialStatusFilter != null) {
                    for (ShelfStatusOption shelfStatusOption3 : (List<ShelfStatusOption>) shelfFilters) {
                        if (shelfStatusOption3.status.equalsIgnoreCase(initialStatusFilter)) {
                            str5 = initialStatusFilter;
                            break;
                        }
                    }
                }
                // A kept initial filter wins, except that LIBRARY gives way to a status found in
                // the tags; otherwise the tag-derived status is used, then the first option's
                // status, or null when shelfFilters is empty. Example: initial library with tags
                // naming READING yields READING.
                if (str5 != null && !kotlin.text.o_2.h0(str5)) {
                    if (str5.equalsIgnoreCase("LIBRARY") && str4 != null && !kotlin.text.o_2.h0(str4)) {
                        str5 = str4;
                    }
                } else if (str4 == null) {
                    ShelfStatusOption shelfStatusOption4 = (ShelfStatusOption) kotlin.collections.p_2.o0(shelfFilters);
                    str5 = shelfStatusOption4 != null ? shelfStatusOption4.status : null;
                } else {
                    str5 = str4;
                }
                objH5 = n2.b_2.m(str5);
                c_impl.G(objH5);
            }
            MutableStateValue statusState = (MutableStateValue) objH5;
            Object objH6 = c_impl.h();
            // The text state has no key, so it starts as an empty string once and keeps what the
            // dialog writes into it across recompositions.
            if (objH6 == empty) {
                objH6 = n2.b_2.m("");
                c_impl.G(objH6);
            }
            MutableStateValue mutableStateValue = (MutableStateValue) objH6;
            boolean zM6 = c_impl.M((String) mutableStateValue.getValue());
            Object objH7 = c_impl.h();
            if (zM6 || objH7 == empty) {
                // True when BookHelpers.parseTags on the current text yields a first element;
                // recomputed only when the text changes.
                objH7 = Boolean.valueOf(kotlin.collections.p_2.o0(BookHelpers.parseTags((String) mutableStateValue.getValue())) != null);
                c_impl.G(objH7);
            }
            boolean zBooleanValue = ((Boolean) objH7).booleanValue();
            Set set = (Set) selectedTagsState.getValue();
            boolean zM7 = c_impl.M(books);
            boolean zM8 = c_impl.M(set) | zM7 | c_impl.M(list);
            Object objH8 = c_impl.h();
            if (zM8 || objH8 == empty) {
                // The elements of books and of the current selected set are joined and treated as
                // strings; each goes through CommonHelpers.addNormalizedTag into a new list, and
                // empty results are dropped.
                ArrayList arrayList = kotlin.collections.p_2.D0(books, (Iterable) (Set) selectedTagsState.getValue());
                ArrayList arrayList2 = new ArrayList(kotlin.collections.q_2.W(arrayList, 10));
                for (Object obj : arrayList) {
                    CommonHelpers.addNormalizedTag((String) obj, arrayList2);
                }
                ArrayList arrayList3 = new ArrayList();
                for (Object obj : arrayList2) {
                    if (((String) obj).length() > 0) {
                        arrayList3.add(obj);
                    }
                }
                // drop tags that are status names
                ArrayList arrayList4 = new ArrayList();
                for (Object obj2 : arrayList3) {
                    String str8 = (String) obj2;
                    if (list.isEmpty()) {
                        arrayList4.add(obj2);
                    } else {
                        Iterator it9 = list.iterator();
                        while (true) {
                            if (it9.hasNext()) {
                                if (kotlin.text.v_2.N((String) it9.next(), str8, true)) {
                                    break;
                                }
                            } else {
                                arrayList4.add(obj2);
                                break;
                            }
                        }
                    }
                }
                // Duplicates are removed by their Locale.ROOT lower-case form keeping the first
                // spelling, so [Fantasy, fantasy] leaves [Fantasy]; survivors are sorted with
                // BookSortComparator(20).
                HashSet hashSet = new HashSet();
                ArrayList arrayList5 = new ArrayList();
                for (Object obj3 : arrayList4) {
                    String lowerCase = ((String) obj3).toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    if (hashSet.add(lowerCase)) {
                        arrayList5.add(obj3);
                    }
                }
                objH8 = kotlin.collections.p_2.I0(new BookSortComparator(20), arrayList5);
                c_impl.G(objH8);
            }
            List list4 = (List) objH8;
            // LUMI_FOREST gets 30-unit corners, container color p at 98% alpha and no tonal
            // elevation; any other style gets 26-unit corners, opaque p and elevation 6.
            boolean z2 = c_impl.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
            u1.t1_2 colorScheme = (u1.t1_2) c_impl.x(LocalColorScheme.a);
            b1.d_2 shape = b1.e_2.b(z2 ? 30 : 26);
            long containerColor = z2 ? Color2.c(0.98f, colorScheme.p) : colorScheme.p;
            float tonalElevation = z2 ? 0 : 6;
            // The status, typed-text and selected-tag states are the same objects in every content
            // lambda, so a change made through one is seen by the others. Shifting the flags right
            // by 9 and masking with 0xe moves onDismiss's slot bits 1024 and 2048 to 2 and 4, the
            // first argument's slot.
            AppButton.a(onDismiss, ComposableLambdas.d(-1631420222, new DefaultStatusChfRow(statusState, onFilterStatusChange, onBookClick, selectedTagsState), c_impl), null, ComposableLambdas.d(1255821124, new SettingsSection(24, onDismiss), c_impl), null, ComposableLambdas.d(-151904826, new ContentLambda3(shelfName, 13), c_impl), ComposableLambdas.d(-855767801, new CalendarComposeLambda3(shelfFilters, onFilterStatusChange, selectedTagsState, zBooleanValue, list4, statusState, mutableStateValue), c_impl), shape, containerColor, 0L, 0L, 0L, tonalElevation, null, c_impl, ((i2 >> 9) & 0xe) | 0x1b0c30, 0, 11796);
        } else {
            c_impl.y();
        }
        // When the composer returns a scope record, its d field gets a ShelfListRecompose holding
        // every argument, so the function can be called again with the same inputs.
        ScopeUpdateRecord r3W = c_impl.W();
        if (r3W != null) {
            r3W.d = new ShelfListRecompose(shelfName, books, initialTags, onDismiss, onBookClick, shelfFilters, initialStatusFilter, onFilterStatusChange, i);
        }
    }

    /**
     * Loads eighteen shelf-name resources in a fixed order and drops any name whose Locale.ROOT
     * lower-case form was already seen, so two equal translations keep only the first.
     */
    public static final ArrayList shelfNames(n2.v_2 composer) {
        Iterable iterableJ = android.support.v4.media.session.h_2.J(new String[]{AppHelpers.stringResource(R.string.dashboard_shelf_firefly_picks, composer), AppHelpers.stringResource(R.string.dashboard_shelf_now_reading, composer), AppHelpers.stringResource(R.string.dashboard_shelf_planned, composer), AppHelpers.stringResource(R.string.dashboard_shelf_completed, composer), AppHelpers.stringResource(R.string.dashboard_shelf_favorites, composer), AppHelpers.stringResource(R.string.dashboard_shelf_detective, composer), AppHelpers.stringResource(R.string.dashboard_shelf_fantasy, composer), AppHelpers.stringResource(R.string.dashboard_shelf_horror, composer), AppHelpers.stringResource(R.string.dashboard_shelf_scifi, composer), AppHelpers.stringResource(R.string.dashboard_shelf_romance, composer), AppHelpers.stringResource(R.string.dashboard_shelf_history, composer), AppHelpers.stringResource(R.string.dashboard_shelf_adventure, composer), AppHelpers.stringResource(R.string.dashboard_shelf_biography, composer), AppHelpers.stringResource(R.string.dashboard_shelf_children, composer), AppHelpers.stringResource(R.string.dashboard_shelf_astronomy, composer), AppHelpers.stringResource(R.string.dashboard_shelf_cozy, composer), AppHelpers.stringResource(R.string.dashboard_shelf_dark, composer), AppHelpers.stringResource(R.string.dashboard_shelf_emotional, composer)});
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterableJ) {
            // HashSet.add returns false for a repeated lower-case form, which is what excludes the
            // later duplicate.
            if ((hashSet.add(((String) obj).toLowerCase(Locale.ROOT)) ? (char) 1 : (char) 0) != 0) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Returns four status options: READING, PLANNING and COMPLETED each take one alias, the
     * matching dashboard shelf name, which lets showShelfList map those shelf tags to statuses;
     * LIBRARY has kotlin.collections.w_2.a as aliases and is reached through its label.
     */
    public static final List filterChips(n2.v_2 composer) {
        return android.support.v4.media.session.h_2.J(new ShelfStatusOption[]{new ShelfStatusOption("READING", AppHelpers.stringResource(R.string.home_filter_reading, composer), android.support.v4.media.session.h_2.I(AppHelpers.stringResource(R.string.dashboard_shelf_now_reading, composer))), new ShelfStatusOption("PLANNING", AppHelpers.stringResource(R.string.home_filter_planning, composer), android.support.v4.media.session.h_2.I(AppHelpers.stringResource(R.string.dashboard_shelf_planned, composer))), new ShelfStatusOption("COMPLETED", AppHelpers.stringResource(R.string.home_filter_completed, composer), android.support.v4.media.session.h_2.I(AppHelpers.stringResource(R.string.dashboard_shelf_completed, composer))), new ShelfStatusOption("LIBRARY", AppHelpers.stringResource(R.string.library_mode_library_short, composer), kotlin.collections.w_2.a)});
    }
}
