/*
 * Handles a Book passed to invoke by starting work through vh.k0_2.r that pairs a calendarAction3
 * action with a navigation helper. The view model and twenty-five n2.g2_2 state holders supplied
 * to the constructor are forwarded unchanged to each new calendarAction3. The coroutine scope, the
 * u1.oa_2 controller and the Context go into the helper instead. Each invoke builds fresh helpers
 * from the same stored fields.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.Book;
import navigation.BookLaunchBlock;

public final class BookActionHandler2 implements kh.l_2 {
    public final Context $context;
    public final u1.oa_2 $navController;
    public final vh.g0_2 $scope;
    /**
     * The state holders are declared in name order but filled by position: stateVar maps to
     * dataState1 and stateVarN to dataStateN, and invoke passes them to calendarAction3 in numeric
     * order 1 to 25.
     */
    public final n2.g2_2 dataState1;
    public final n2.g2_2 dataState10;
    public final n2.g2_2 dataState11;
    public final n2.g2_2 dataState12;
    public final n2.g2_2 dataState13;
    public final n2.g2_2 dataState14;
    public final n2.g2_2 dataState15;
    public final n2.g2_2 dataState16;
    public final n2.g2_2 dataState17;
    public final n2.g2_2 dataState18;
    public final n2.g2_2 dataState19;
    public final n2.g2_2 dataState2;
    public final n2.g2_2 dataState20;
    public final n2.g2_2 dataState21;
    public final n2.g2_2 dataState22;
    public final n2.g2_2 dataState23;
    public final n2.g2_2 dataState24;
    public final n2.g2_2 dataState25;
    public final n2.g2_2 dataState3;
    public final n2.g2_2 dataState4;
    public final n2.g2_2 dataState5;
    public final n2.g2_2 dataState6;
    public final n2.g2_2 dataState7;
    public final n2.g2_2 dataState8;
    public final n2.g2_2 dataState9;
    public final BookViewModel viewModel;

    /**
     * Parameter order is the view model, then the twenty-five state holders, then scope,
     * controller and context; every state holder has the same type, so the compiler would not
     * catch two of them swapped at a call site.
     */
    public BookActionHandler2(BookViewModel book, n2.g2_2 stateVar, n2.g2_2 stateVar2, n2.g2_2 stateVar3, n2.g2_2 stateVar4, n2.g2_2 stateVar5, n2.g2_2 stateVar6, n2.g2_2 stateVar7, n2.g2_2 stateVar8, n2.g2_2 stateVar9, n2.g2_2 stateVar10, n2.g2_2 stateVar11, n2.g2_2 stateVar12, n2.g2_2 stateVar13, n2.g2_2 stateVar14, n2.g2_2 stateVar15, n2.g2_2 stateVar16, n2.g2_2 stateVar17, n2.g2_2 stateVar18, n2.g2_2 stateVar19, n2.g2_2 stateVar20, n2.g2_2 stateVar21, n2.g2_2 stateVar22, n2.g2_2 stateVar23, n2.g2_2 stateVar24, n2.g2_2 stateVar25, vh.g0_2 scope, u1.oa_2 controller, Context context) {
        this.$context = context;
        this.viewModel = book;
        this.dataState1 = stateVar;
        this.dataState2 = stateVar2;
        this.dataState3 = stateVar3;
        this.dataState4 = stateVar4;
        this.dataState5 = stateVar5;
        this.dataState6 = stateVar6;
        this.dataState7 = stateVar7;
        this.dataState8 = stateVar8;
        this.dataState9 = stateVar9;
        this.dataState10 = stateVar10;
        this.dataState11 = stateVar11;
        this.dataState12 = stateVar12;
        this.dataState13 = stateVar13;
        this.dataState14 = stateVar14;
        this.dataState15 = stateVar15;
        this.dataState16 = stateVar16;
        this.dataState17 = stateVar17;
        this.dataState18 = stateVar18;
        this.dataState19 = stateVar19;
        this.dataState20 = stateVar20;
        this.dataState21 = stateVar21;
        this.dataState22 = stateVar22;
        this.dataState23 = stateVar23;
        this.dataState24 = stateVar24;
        this.dataState25 = stateVar25;
        this.$scope = scope;
        this.$navController = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        Book book = (Book) obj;
        // getClass() dereferences the argument, so a null Book throws NullPointerException before
        // any helper is created.
        book.getClass();
        calendarAction3 viewModelAction = new calendarAction3(this.viewModel, this.dataState1, this.dataState2, this.dataState3, this.dataState4, this.dataState5, this.dataState6, this.dataState7, this.dataState8, this.dataState9, this.dataState10, this.dataState11, this.dataState12, this.dataState13, this.dataState14, this.dataState15, this.dataState16, this.dataState17, this.dataState18, this.dataState19, this.dataState20, this.dataState21, this.dataState22, this.dataState23, this.dataState24, this.dataState25);
        // The trailing 10 is passed through as given to the j0_2 constructor, alongside scope,
        // controller and context.
        androidx.compose.foundation.text.selection.j0_2 selectionLambdaDispatcher = new androidx.compose.foundation.text.selection.j0_2(this.$scope, this.$navController, this.$context, 10);
        BookViewModel viewModel = this.viewModel;
        // Same dereference guard for the view model, which is then used twice: to derive the first
        // argument through androidx.lifecycle.x0_2.i and inside the BookLaunchBlock.
        viewModel.getClass();
        // The BookLaunchBlock receives the action, the helper, the view model and the book, plus
        // null and 9 as given; the launch call itself gets null as its second argument and 3 as
        // its last.
        vh.k0_2.r(androidx.lifecycle.x0_2.i(viewModel), null, new BookLaunchBlock(viewModelAction, selectionLambdaDispatcher, viewModel, book, null, 9), 3);
        return qg.m0_2.a;
    }
}
