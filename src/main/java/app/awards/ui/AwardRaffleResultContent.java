/*
 * Adapts a two-argument callback into one call to AwardsComposables.showRaffleResults, passing the
 * list, raffle result DTO and count captured at construction. The first argument is cast to n2.v_2
 * and passed on, and the second must be an Integer or the cast throws ClassCastException.
 */
package app.awards.ui;

import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto;

import java.util.List;

import qg.m0_2;

public final class AwardRaffleResultContent implements kh.p_2 {
  public final int kind;
  public final List list;
  public final AwardPublicRaffleResultDto dto;
  public final Integer count;
  public final int changedFlags;

    public AwardRaffleResultContent(List list, AwardPublicRaffleResultDto dto, Integer count, int changedFlags, int kind) {
        this.kind = kind;
        this.list = list;
        this.dto = dto;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        n2.v_2 composer = (n2.v_2) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                {
                    // Bit 1 is set in changedFlags before n2.b_2.t converts it, and both kind
                    // branches do the same conversion and call.
                    int flags = n2.b_2.t(changedFlags | 1);
                    AwardsComposables.showRaffleResults(list, dto, count, composer, flags);
                    break;
                }
            default:
                {
                    int flags = n2.b_2.t(changedFlags | 1);
                    AwardsComposables.showRaffleResults(list, dto, count, composer, flags);
                    break;
                }
        }
        return m0_2.a;
    }
}
