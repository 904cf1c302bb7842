/*
 * Two-argument content lambda that ignores its second argument and calls one of two list
 * composables with n2.b_2.t(1), the options list, onAdd and onExportClick, in that order. The
 * constructor taking onExportClick before onAdd gives kind 0 and FormSection.ChipRow; the other
 * gives kind 1 and ExportCenterComposables.BookSearchList.
 */
package app.firefly.ui;

import app.export.ExportCenterComposables;

import java.util.List;

/** List slot content; {@code $kind} picks which list is shown. */
public final class ListSectionContent3 implements kh.p_2 {
    public final int $kind;
    public final List $listOptions;
    public final kh.a_2 $onAdd;
    public final kh.l_2 $onExportClick;

    // The variant is fixed by the overload; the int argument is not used.
    public ListSectionContent3(List listOptions, kh.l_2 onExportClick, kh.a_2 onAdd, int kind) {
        $kind = 0;
        $listOptions = listOptions;
        $onExportClick = onExportClick;
        $onAdd = onAdd;
    }

    public ListSectionContent3(List listOptions, kh.a_2 onAdd, kh.l_2 onExportClick, int kind) {
        $kind = 1;
        $listOptions = listOptions;
        $onAdd = onAdd;
        $onExportClick = onExportClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = $kind;
        n2.v_2 composer = (n2.v_2) a;
        // Any kind other than 0 goes to BookSearchList, so only 0 selects ChipRow.
        switch (kind) {
            case 0:
                FormSection.ChipRow(n2.b_2.t(1), $listOptions, $onAdd, $onExportClick, composer);
                break;
            default:
                ExportCenterComposables.BookSearchList(n2.b_2.t(1), $listOptions, $onAdd, $onExportClick, composer);
                break;
        }
        return qg.m0_2.a;
    }
}
