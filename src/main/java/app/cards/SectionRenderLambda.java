/*
 * Dispatches one b3.s_2 value to a section renderer chosen by mode. Mode 0 gives the empty-cards
 * state, 1 the firefly background, 2 and 3 the glow, and 4 and 5 the swarm. Mode 6 gives
 * statistics export, 7 statistics charts, and any other value the summary section. Every branch
 * passes the composer from p0 and n2.b_2.t(1).
 */
package app.cards;

import app.calendar.FireflyBackgroundKt;
import app.stats.ui.StatisticsExportKt;
import app.stats.ui.StatsChartsKt;
import app.summary.SummaryComposables;
import qg.m0_2;

public final class SectionRenderLambda implements kh.p_2 {
    public final int mode;
    public final b3.s_2 section;

    public SectionRenderLambda(b3.s_2 section, int flags, int mode) {
        this.mode = mode;
        this.section = section;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // In every branch p1 must be an Integer because of the cast. Modes 2 and 3 make identical
        // calls, as do 4 and 5.
        switch (this.mode) {
            case 0: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                CardsScreenKt.EmptyCardsState(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 1: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                FireflyBackgroundKt.FireflyBackground(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 2: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                FireflyBackgroundKt.FireflyGlow(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 3: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                FireflyBackgroundKt.FireflyGlow(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 4: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                FireflyBackgroundKt.FireflySwarm(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 5: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                FireflyBackgroundKt.FireflySwarm(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 6: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                StatisticsExportKt.StatisticsExportSection(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            case 7: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                StatsChartsKt.StatsChartsSection(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            // Default also catches mode 8 and above and any negative mode, so a value outside 0 to
            // 7 renders the summary section.
            default: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                SummaryComposables.SummarySection(section, composer, n2.b_2.t(1));
                return m0_2.a;
            }
        }
    }
}
