/*
 * Holds every argument of one BookDetailComposables.renderStep call so that the call can be
 * repeated whenever the Composer invokes this object. invoke takes a Composer and a change value,
 * null-checks the change value but does not use it, builds flags from updateChangedFlags(1) and
 * forwards all stored fields in constructor order. Nothing here modifies the stored values, so
 * each invocation renders from the same inputs.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import functions.Function2;
import java.util.List;

public final class BookDetailLambda2 implements Function2 {
    /**
     * First renderStep argument; passed as is.
     */
    public final int index;
    public final Book book;
    public final List items;
    public final BookViewModel viewModel;
    public final List tags;
    public final BookReadingStats repository;
    public final ReadingForecast navigator;
    public final List authors;
    public final List series;
    public final List publishers;
    public final List categories;
    public final List labels;
    public final BookCommunityImpressionsState sortOption;
    public final BookCommunityPublishState filterOption;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onEdit;
    /**
     * A boxed Integer that is forwarded without unboxing, so no null check is made here.
     */
    public final Integer requestCode;
    public final Function0 onShare;
    public final Function0 onArchive;
    public final Function0 onCopy;
    public final Function0 onOpen;
    public final Function0 onRemove;
    public final Function0 onRename;
    public final Function0 onSelect;
    public final Function1 onBack;
    public final Function1 onChange;
    public final Function0 onRefresh;
    public final Function1 onError;
    public final Function1 onSuccess;
    public final Function1 onDismiss;
    /**
     * Each argument is copied into the field of the same name, except the trailing int, which is
     * not stored.
     */
    public BookDetailLambda2(int index, Book book, List items, BookViewModel viewModel, List tags, BookReadingStats repository,
                      ReadingForecast navigator, List authors, List series, List publishers, List categories, List labels,
                      BookCommunityImpressionsState sortOption, BookCommunityPublishState filterOption,
                      Function0 onSave, Function0 onDelete, Function0 onEdit,
                      Integer requestCode, Function0 onShare, Function0 onArchive,
                      Function0 onCopy, Function0 onOpen, Function0 onRemove,
                      Function0 onRename, Function0 onSelect, Function1 onBack, Function1 onChange,
                      Function0 onRefresh, Function1 onError, Function1 onSuccess,
                      Function1 onDismiss, int defaults) {
        this.index = index;
        this.book = book;
        this.items = items;
        this.viewModel = viewModel;
        this.tags = tags;
        this.repository = repository;
        this.navigator = navigator;
        this.authors = authors;
        this.series = series;
        this.publishers = publishers;
        this.categories = categories;
        this.labels = labels;
        this.sortOption = sortOption;
        this.filterOption = filterOption;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.requestCode = requestCode;
        this.onShare = onShare;
        this.onArchive = onArchive;
        this.onCopy = onCopy;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
        this.onRename = onRename;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onRefresh = onRefresh;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags come from the constant 1, not from the caller, so renderStep gets the same
        // flags on every invocation.
        int flags = ComposerKt.updateChangedFlags(1);
        // Arguments follow the constructor's order, with the Composer and flags last. Many
        // neighbouring fields share a type (List, Function0, Function1), so swapping two of them
        // would still compile but would wire the wrong list or callback.
        BookDetailComposables.renderStep(this.index, this.book, this.items, this.viewModel, this.tags, this.repository, this.navigator, this.authors, this.series, this.publishers, this.categories, this.labels, this.sortOption, this.filterOption, this.onSave, this.onDelete, this.onEdit, this.requestCode, this.onShare, this.onArchive, this.onCopy, this.onOpen, this.onRemove, this.onRename, this.onSelect, this.onBack, this.onChange, this.onRefresh, this.onError, this.onSuccess, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
