/*
 * Takes a string, updates the BookViewModel with it and then navigates. Variants 0 and 2 apply the
 * string as a filter, clear the primary and secondary filters, and go to home with different
 * option objects. Variant 1 and every other value select the string as a collection and open its
 * collection route.
 */
package app.navigation2;

import android.net.Uri;

import com.zalnelor.fireflybookdiary.MainActivity;

import core.Unit;
import app.functions.Function1;
import app.capture.AppNavigator;
import viewmodel.BookViewModel;

public final class ViewModelNavAction implements Function1 {
    public final int variant;
    public final BookViewModel viewModel;
    public final AppNavigator navigator;

    public ViewModelNavAction(BookViewModel bookViewModel, AppNavigator appNavigator, int _switch) {
        this.variant = _switch;
        this.viewModel = bookViewModel;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke(Object p0) {
        int _switch = this.variant;
        Unit unit = Unit.INSTANCE;
        AppNavigator appNavigator = this.navigator;
        BookViewModel bookViewModel = this.viewModel;
        // The argument is cast before the switch, so a non-String fails with ClassCastException in
        // every variant, and the getClass() calls reject null before the view model is touched.
        String string = (String) p0;
        switch (_switch) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                string.getClass();
                bookViewModel.applyFilter(string);
                // Both filters are cleared after applyFilter, so whatever applyFilter does to
                // them, they are null when navigation starts.
                bookViewModel.primaryFilter.setValue(null);
                bookViewModel.secondaryFilter.setValue(null);
                YourReads yourReads = new YourReads(26);
                appNavigator.getClass();
                AppNavigator.navigateWithDefaults(appNavigator, "home", kotlin.text.p_2.D(yourReads), 4);
                return unit;
            case 1:
                int i2 = MainActivity.DEFAULT_FLAG;
                string.getClass();
                bookViewModel.selectCollection(string);
                // Uri.encode escapes reserved characters, so a name like "Sci Fi/Old" becomes
                // "Sci%20Fi%2FOld" and stays a single segment after "collection/".
                AppNavigator.navigateWithDefaults(appNavigator, "collection/" + Uri.encode(string), null, 6);
                return unit;
            case 2:
                int i3 = MainActivity.DEFAULT_FLAG;
                string.getClass();
                bookViewModel.applyFilter(string);
                bookViewModel.primaryFilter.setValue(null);
                bookViewModel.secondaryFilter.setValue(null);
                FlagSetterLambda flagSetterLambda = new FlagSetterLambda(2);
                appNavigator.getClass();
                AppNavigator.navigateWithDefaults(appNavigator, "home", kotlin.text.p_2.D(flagSetterLambda), 4);
                return unit;
            default:
                int i4 = MainActivity.DEFAULT_FLAG;
                string.getClass();
                bookViewModel.selectCollection(string);
                AppNavigator.navigateWithDefaults(appNavigator, "collection/" + Uri.encode(string), null, 6);
                return unit;
        }
    }
}
