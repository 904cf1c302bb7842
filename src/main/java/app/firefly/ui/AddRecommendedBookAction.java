/*
 * Zero-argument callback that forwards one recommended book to
 * DashboardComposables.requestRecommendation, along with its captured view model, UI state
 * holders, context and text values. The captured kind only picks the reading status passed along:
 * kind 0 sends ReadingStatus2.PLANNING and every other kind sends ReadingStatus2.READING. Both
 * paths pass null and CompletionDatePrecision.UNKNOWN for the completion details and return Unit.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation;

import app.compose.MutableStateValue;
import app.functions.Function0;
import app.functions.Function1;
import app.lang.Unit;

public final class AddRecommendedBookAction implements Function0 {
    public final BookViewModel viewModel;
    public final ServerBookRecommendation recommendation;
    public final MutableStateValue selectedState;
    public final MutableStateValue state;
    public final Context context;
    public final String title;
    public final String subtitle;
    public final Function1 onDone;
    public final String label;
    public final String note;
    public final int kind;

    /**
     * The parameter order differs from the field order: selectedState comes eighth here but third
     * among the fields, so callers must follow this signature and not the field list.
     */
    public AddRecommendedBookAction(BookViewModel viewModel, ServerBookRecommendation recommendation, MutableStateValue state, Context context, String title, String subtitle, Function1 onDone, MutableStateValue selectedState, String label, String note, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.recommendation = recommendation;
        this.state = state;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.onDone = onDone;
        this.selectedState = selectedState;
        this.label = label;
        this.note = note;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Example: kind 0 gives PLANNING, while kinds 1, 2 or -1 all fall to the default and give
        // READING.
        switch (kind) {
            case 0: {
                CompletionDatePrecision precision = CompletionDatePrecision.UNKNOWN;
                DashboardComposables.requestRecommendation(viewModel, recommendation, state, context, title, subtitle, onDone, selectedState, label, note, ReadingStatus2.PLANNING, null, precision);
                break;
            }
            default: {
                CompletionDatePrecision precision = CompletionDatePrecision.UNKNOWN;
                DashboardComposables.requestRecommendation(viewModel, recommendation, state, context, title, subtitle, onDone, selectedState, label, note, ReadingStatus2.READING, null, precision);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
