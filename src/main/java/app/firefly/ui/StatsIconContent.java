/*
 * Supplies the content for one stats icon or placeholder slot, chosen by mode. Modes 0 to 3 pass
 * the token and the iconRes field, with its low bit set, to one of four FireflyComposables
 * placeholder drawers. Any other mode, including the 4 that the two-argument constructor sets,
 * maps iconRes to a p3.e_2 image and passes it with the token to IconComposables.drawIcon. Several
 * images are built on first use from literal path data and kept in static fields of other classes,
 * so every later instance reuses the same object.
 */
package app.firefly.ui;

import java.util.ArrayList;

public final class StatsIconContent implements kh.p_2 {
    /**
     * Selects the branch in invoke: values 0 to 3 pick a placeholder drawer, and every other value
     * takes the icon path.
     */
    public final int mode;
    /**
     * Passed unchanged as the first argument to each placeholder drawer and as the token argument
     * of drawIcon.
     */
    public final long token;
    /**
     * In the icon path this is compared against R.drawable ids. In modes 0 to 3 it is only used as
     * an int whose low bit is forced on before it goes through n2.b_2.t.
     */
    public final int iconRes;

    /**
     * The parameter order is iconRes, mode, token. Because iconRes and mode are both int, swapping
     * them at a call site still compiles but selects the wrong branch.
     */
    public StatsIconContent(int iconRes, int mode, long token) {
        this.mode = mode;
        this.token = token;
        this.iconRes = iconRes;
    }

    /**
     * Fixes mode at 4, which falls to the default branch, so this form always resolves and draws
     * an icon rather than a placeholder.
     */
    public StatsIconContent(int iconRes, long token) {
        mode = 4;
        this.iconRes = iconRes;
        this.token = token;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int mode = this.mode;
        long token = this.token;
        // The same qg.m0_2.a value is returned from every branch, including the one that draws
        // nothing, so the caller cannot tell which path ran.
        qg.m0_2 unit = qg.m0_2.a;
        int iconRes = this.iconRes;
        // Cases 0 to 3 differ only in which FireflyComposables method they call; the default
        // branch handles every other mode value.
        switch (mode) {
            case 0:
                {
                    n2.v_2 composer = (n2.v_2) composerValue;
                    ((Integer) changedValue).intValue();
                    // iconRes | 1 forces the lowest bit on: for example 6 becomes 7 and 7 stays 7.
                    // The result of n2.b_2.t on that value is handed to the drawer together with
                    // token and composer.
                    FireflyComposables.drawPlaceholderRows(token, composer, n2.b_2.t(iconRes | 1));
                    return unit;
                }
            case 1:
                {
                    n2.v_2 composer = (n2.v_2) composerValue;
                    ((Integer) changedValue).intValue();
                    FireflyComposables.drawPlaceholderLines(token, composer, n2.b_2.t(iconRes | 1));
                    return unit;
                }
            case 2:
                {
                    n2.v_2 composer = (n2.v_2) composerValue;
                    ((Integer) changedValue).intValue();
                    FireflyComposables.drawPlaceholderCard(token, composer, n2.b_2.t(iconRes | 1));
                    return unit;
                }
            case 3:
                {
                    n2.v_2 composer = (n2.v_2) composerValue;
                    ((Integer) changedValue).intValue();
                    // This has the same argument shape as cases 0 to 2. A fifth placeholder kind
                    // needs a new case here and a matching mode value from the caller of the
                    // three-argument constructor.
                    FireflyComposables.drawPlaceholderGrid(token, composer, n2.b_2.t(iconRes | 1));
                    return unit;
                }
            default:
                {
                    n2.v_2 composer = (n2.v_2) composerValue;
                    int intValue = (Integer) changedValue;
                    // Drawing proceeds only when composer.E returns true. E receives bit 0 of the
                    // changed value and whether its low two bits differ from 2. For example, a
                    // changed value of 2 passes 0 and false, 6 also passes 0 and false, and 3
                    // passes 1 and true. When E returns false, the else branch at the bottom runs
                    // instead.
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        // Every branch below assigns icon exactly once before drawIcon. A new
                        // resource id needs its own test placed ahead of the final else, or it
                        // silently gets the fallback image.
                        p3.e_2 icon;
                        // Ids are compared one at a time in this order with == on int values, so a
                        // resource uses the first test that names it.
                        if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_profile) {
                            icon = ub.b_2.v();
                        } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_favorite) {
                            icon = mh.a_2.E();
                        } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_heatmap) {
                            // Reads the cached heatmap image from the static field z.d_2.d. It is
                            // built from path data only while that field is still null and is
                            // stored back at the end, so the build runs once and later calls reuse
                            // the stored object.
                            icon = z.d_2.d;
                            if (icon == null) {
                                // The builder is given the name Filled.GridOn. The trailing
                                // constructor arguments are identical in every hand-built image in
                                // this method.
                                p3.d_2 builder = new p3.d_2("Filled.GridOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultAlpha = p3.i0_2.a;
                                // The brush is made from i3.q_2.b, the same value used by every
                                // hand-built image here, so they all get an equal brush.
                                i3.u0_2 brush = new i3.u0_2(i3.q_2.b);
                                // Calls on this object run in a fixed sequence, and its field a is
                                // passed to p3.d_2.a after the last call. Reordering or dropping a
                                // call therefore changes what the builder receives.
                                androidx.camera.core.impl.g2_2 path = new androidx.camera.core.impl.g2_2();
                                path.k(20.0F, 2.0F);
                                path.i(4.0F, 2.0F);
                                path.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.p(16.0F);
                                path.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.h(16.0F);
                                path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.i(22.0F, 4.0F);
                                path.e(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.b();
                                path.k(8.0F, 20.0F);
                                path.i(4.0F, 20.0F);
                                path.p(-4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                path.k(8.0F, 14.0F);
                                path.i(4.0F, 14.0F);
                                path.p(-4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                path.k(8.0F, 8.0F);
                                path.i(4.0F, 8.0F);
                                path.i(4.0F, 4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                // j0.f0_2.w and j0.f0_2.v take this same path object, so their
                                // calls sit inside the sequence and count toward its order like
                                // the direct calls.
                                j0.f0_2.w(path, 14.0F, 20.0F, -4.0F, -4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                path.k(14.0F, 14.0F);
                                path.h(-4.0F);
                                path.p(-4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                path.k(14.0F, 8.0F);
                                path.h(-4.0F);
                                path.i(10.0F, 4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                path.k(20.0F, 20.0F);
                                path.h(-4.0F);
                                path.p(-4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                j0.f0_2.w(path, 20.0F, 14.0F, -4.0F, -4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                path.k(20.0F, 8.0F);
                                path.h(-4.0F);
                                path.i(16.0F, 4.0F);
                                path.h(4.0F);
                                path.p(4.0F);
                                path.b();
                                // Only after every path call does path.a go to the builder with
                                // the brush. builder.b() then yields the image, which is cached in
                                // z.d_2.d.
                                p3.d_2.a(builder, path.a, brush);
                                icon = builder.b();
                                z.d_2.d = icon;
                            }
                        } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_trend) {
                            // Trend, like profile, favorite, achievements, streak, library and
                            // several others, takes a ready image from a static helper call;
                            // nothing in this method caches it.
                            icon = android.support.v4.media.session.h_2.C();
                        } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_compare) {
                            // The compare image is cached in mh.a_2.d. The same class supplies the
                            // favorite image through E() and caches the catalog image in field h.
                            icon = mh.a_2.d;
                            if (icon == null) {
                                // Built under the name Filled.CompareArrows from two path
                                // sections, each ended by a path.b() call, then stored in mh.a_2.d
                                // for reuse.
                                p3.d_2 builder = new p3.d_2("Filled.CompareArrows", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultAlpha = p3.i0_2.a;
                                i3.u0_2 brush = new i3.u0_2(i3.q_2.b);
                                androidx.camera.core.impl.g2_2 path = new androidx.camera.core.impl.g2_2();
                                path.k(9.01F, 14.0F);
                                path.g(2.0F);
                                path.p(2.0F);
                                path.h(7.01F);
                                path.p(3.0F);
                                path.i(13.0F, 15.0F);
                                path.j(-3.99F, -4.0F);
                                path.o(14.0F);
                                path.b();
                                path.k(14.99F, 13.0F);
                                path.p(-3.0F);
                                path.g(22.0F);
                                path.o(8.0F);
                                path.h(-7.01F);
                                path.o(5.0F);
                                path.i(11.0F, 9.0F);
                                path.i(14.99F, 13.0F);
                                path.b();
                                p3.d_2.a(builder, path.a, brush);
                                icon = builder.b();
                                mh.a_2.d = icon;
                            }
                        } else if (iconRes != com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_reading_timer &&
                                   iconRes != com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_minutes) {
                            if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_achievements) {
                                icon = androidx.camera.core.impl.utils.f_2.A();
                            } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_reading_streak) {
                                icon = ad.q0_2.s();
                            } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_library) {
                                icon = androidx.datastore.preferences.protobuf.b5_2.u();
                            } else if (iconRes != com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_today_pages &&
                                       iconRes != com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_book_details) {
                                // Third negated group: nav_calendar and dashboard_today both fall
                                // to the else that takes its image from org.jsoup.helper.j_2.r(),
                                // so they share one image.
                                if (iconRes != com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_nav_calendar &&
                                    iconRes != com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_dashboard_today) {
                                    if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stat_completed) {
                                        icon = u3.c_2.q();
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_reading_session) {
                                        icon = ad.q0_2.q();
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_series) {
                                        // The series image is cached in ra.f_2.q. The same class
                                        // caches the formats image in field e and provides the u()
                                        // helper used for today_pages and book_details.
                                        icon = ra.f_2.q;
                                        if (icon == null) {
                                            // Named Filled.FormatListNumbered. It mixes direct
                                            // path calls with j0.f0_2.v and j0.f0_2.w calls that
                                            // take the same path object, all in one fixed
                                            // sequence.
                                            p3.d_2 builder = new p3.d_2("Filled.FormatListNumbered", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                            int defaultAlpha = p3.i0_2.a;
                                            i3.u0_2 brush = new i3.u0_2(i3.q_2.b);
                                            androidx.camera.core.impl.g2_2 path = new androidx.camera.core.impl.g2_2();
                                            path.k(2.0F, 17.0F);
                                            path.h(2.0F);
                                            path.p(0.5F);
                                            path.i(3.0F, 17.5F);
                                            path.p(1.0F);
                                            path.h(1.0F);
                                            path.p(0.5F);
                                            path.i(2.0F, 19.0F);
                                            path.p(1.0F);
                                            path.h(3.0F);
                                            path.p(-4.0F);
                                            path.i(2.0F, 16.0F);
                                            path.p(1.0F);
                                            path.b();
                                            path.k(3.0F, 8.0F);
                                            path.h(1.0F);
                                            path.i(4.0F, 4.0F);
                                            path.i(2.0F, 4.0F);
                                            path.p(1.0F);
                                            path.h(1.0F);
                                            path.p(3.0F);
                                            path.b();
                                            path.k(2.0F, 11.0F);
                                            path.h(1.8F);
                                            path.i(2.0F, 13.1F);
                                            path.p(0.9F);
                                            path.h(3.0F);
                                            path.p(-1.0F);
                                            path.i(3.2F, 13.0F);
                                            path.i(5.0F, 10.9F);
                                            path.i(5.0F, 10.0F);
                                            j0.f0_2.v(path, 2.0F, 10.0F, 1.0F);
                                            path.k(7.0F, 5.0F);
                                            path.p(2.0F);
                                            path.h(14.0F);
                                            path.i(21.0F, 5.0F);
                                            path.i(7.0F, 5.0F);
                                            path.b();
                                            j0.f0_2.w(path, 7.0F, 19.0F, 14.0F, -2.0F);
                                            j0.f0_2.v(path, 7.0F, 17.0F, 2.0F);
                                            j0.f0_2.w(path, 7.0F, 13.0F, 14.0F, -2.0F);
                                            j0.f0_2.v(path, 7.0F, 11.0F, 2.0F);
                                            p3.d_2.a(builder, path.a, brush);
                                            // The chained assignment writes the built image to the
                                            // cache field and to icon in one step, where the other
                                            // branches use two separate statements.
                                            icon = ra.f_2.q = builder.b();
                                        }
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_formats) {
                                        // The formats image is cached in ra.f_2.e. Unlike the
                                        // other hand-built images, it is assembled from three
                                        // explicit node lists rather than from a path object.
                                        icon = ra.f_2.e;
                                        if (icon == null) {
                                            p3.d_2 builder = new p3.d_2("Filled.Category", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                            int defaultAlpha = p3.i0_2.a;
                                            long color;
                                            // color is captured while making the first brush and
                                            // reused for brush1 and brush2, so all three parts get
                                            // brushes built from one value.
                                            i3.u0_2 brush = new i3.u0_2(color = i3.q_2.b);
                                            // 32 is only the starting capacity of each list; these
                                            // lists end up holding four or five nodes.
                                            ArrayList nodes = new ArrayList<>(32);
                                            nodes.add(new p3.m_2(12.0F, 2.0F));
                                            nodes.add(new p3.t_2(-5.5F, 9.0F));
                                            nodes.add(new p3.s_2(11.0F));
                                            // A single instance, p3.i_2.c, is appended to both
                                            // nodes and nodes2, while nodes1 gets none.
                                            p3.i_2 close = p3.i_2.c;
                                            nodes.add(close);
                                            // Each p3.d_2.a call adds one node list with its own
                                            // brush to the same builder. The image therefore has
                                            // three separately added parts, in the order nodes,
                                            // nodes1, nodes2.
                                            p3.d_2.a(builder, nodes, brush);
                                            i3.u0_2 brush1 = new i3.u0_2(color);
                                            ArrayList nodes1 = new ArrayList<>(32);
                                            nodes1.add(new p3.m_2(17.5F, 17.5F));
                                            nodes1.add(new p3.u_2(-4.5F, 0.0F));
                                            nodes1.add(new p3.q_2(4.5F, 4.5F, 0.0F, true, true, 9.0F, 0.0F));
                                            nodes1.add(new p3.q_2(4.5F, 4.5F, 0.0F, true, true, -9.0F, 0.0F));
                                            p3.d_2.a(builder, nodes1, brush1);
                                            i3.u0_2 brush2 = new i3.u0_2(color);
                                            ArrayList nodes2 = new ArrayList<>(32);
                                            nodes2.add(new p3.m_2(3.0F, 13.5F));
                                            nodes2.add(new p3.s_2(8.0F));
                                            nodes2.add(new p3.y_2(8.0F));
                                            nodes2.add(new p3.k_2(3.0F));
                                            nodes2.add(close);
                                            p3.d_2.a(builder, nodes2, brush2);
                                            // builder.b() runs only after all three lists are
                                            // added. Calling it earlier would leave the later
                                            // parts out of the cached image.
                                            icon = builder.b();
                                            ra.f_2.e = icon;
                                        }
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_stats_languages) {
                                        // The languages image comes from z.d_2.I(), another member
                                        // of the class whose field d caches the heatmap image.
                                        icon = z.d_2.I();
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_notes) {
                                        // The notes image is cached in qd.f_2.q and built under
                                        // the name Filled.Notes from a single path object.
                                        icon = qd.f_2.q;
                                        if (icon == null) {
                                            p3.d_2 builder = new p3.d_2("Filled.Notes", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                            int defaultAlpha = p3.i0_2.a;
                                            i3.u0_2 brush = new i3.u0_2(i3.q_2.b);
                                            androidx.camera.core.impl.g2_2 path = new androidx.camera.core.impl.g2_2();
                                            path.k(3.0F, 18.0F);
                                            path.h(12.0F);
                                            path.p(-2.0F);
                                            j0.f0_2.v(path, 3.0F, 16.0F, 2.0F);
                                            path.k(3.0F, 6.0F);
                                            path.p(2.0F);
                                            path.h(18.0F);
                                            path.i(21.0F, 6.0F);
                                            path.i(3.0F, 6.0F);
                                            path.b();
                                            j0.f0_2.w(path, 3.0F, 13.0F, 18.0F, -2.0F);
                                            j0.f0_2.v(path, 3.0F, 11.0F, 2.0F);
                                            p3.d_2.a(builder, path.a, brush);
                                            icon = builder.b();
                                            qd.f_2.q = icon;
                                        }
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_catalog) {
                                        // The catalog image is cached in mh.a_2.h. Unlike the
                                        // other hand-built paths, its path object comes from
                                        // j0.f0_2.j(12.0F, 2.0F) rather than from a constructor
                                        // call.
                                        icon = mh.a_2.h;
                                        if (icon == null) {
                                            p3.d_2 builder = new p3.d_2("Filled.Public", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                            int defaultAlpha = p3.i0_2.a;
                                            i3.u0_2 brush = new i3.u0_2(i3.q_2.b);
                                            androidx.camera.core.impl.g2_2 path = j0.f0_2.j(12.0F, 2.0F);
                                            path.d(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                                            path.m(4.48F, 10.0F, 10.0F, 10.0F);
                                            path.m(10.0F, -4.48F, 10.0F, -10.0F);
                                            path.l(17.52F, 2.0F, 12.0F, 2.0F);
                                            path.b();
                                            path.k(11.0F, 19.93F);
                                            path.e(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F);
                                            path.e(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F);
                                            path.i(9.0F, 15.0F);
                                            path.p(1.0F);
                                            path.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                            path.p(1.93F);
                                            path.b();
                                            path.k(17.9F, 17.39F);
                                            path.e(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F);
                                            path.h(-1.0F);
                                            path.p(-3.0F);
                                            path.e(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                                            path.i(8.0F, 12.0F);
                                            path.p(-2.0F);
                                            path.h(2.0F);
                                            path.e(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                                            path.i(11.0F, 7.0F);
                                            path.h(2.0F);
                                            path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                            path.p(-0.41F);
                                            path.e(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F);
                                            path.e(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F);
                                            path.b();
                                            p3.d_2.a(builder, path.a, brush);
                                            icon = builder.b();
                                            mh.a_2.h = icon;
                                        }
                                    } else if (iconRes == com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_glow) {
                                        // The glow image comes from z.d_2.y(), a third member of
                                        // that class used in this method.
                                        icon = z.d_2.y();
                                    } else {
                                        // This is the fallback for any id not matched above. An
                                        // unknown id still gets drawn, with this image, instead of
                                        // causing a failure.
                                        icon = androidx.camera.core.impl.utils.f_2.y();
                                    }
                                } else {
                                    icon = org.jsoup.helper.j_2.r();
                                }
                            } else {
                                icon = ra.f_2.u();
                            }
                        } else {
                            icon = u3.c_2.A();
                        }
                        // Width 30 and height 24 are the same for every icon. iconRes is boxed so
                        // it can be passed alongside the image.
                        float width = 30;
                        float height = 24;
                        Integer integer = iconRes;
                        // IconStyle.Adaptive, the two nulls and the literals 1769862 and 8 are
                        // fixed for every id. this.token is read again here and holds the same
                        // value as the local copy.
                        app.firefly.icons.IconComposables.drawIcon(app.firefly.icons.IconStyle.Adaptive, icon, null, null, integer, width, height, this.token, composer, 1769862, 8);
                    } else {
                        // Reached when composer.E returns false. composer.y() is called, no image
                        // is resolved or built, and the static caches are left untouched on this
                        // path.
                        composer.y();
                    }
                    return unit;
                }
        }
    }
}
