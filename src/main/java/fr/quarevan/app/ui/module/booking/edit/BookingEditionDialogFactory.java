package fr.quarevan.app.ui.module.booking.edit;

import androidx.fragment.app.Fragment;

import booking.edit.callbacks.ViewModelHolder;
import viewmodel.AppViewModelFactory;

/**
 * This class is a Factory for creating instances of {@link BookingEditionDialog} and
 * injecting the stored data as dependencies.
 *
 * @see BookingEditionDialog
 */
public final class BookingEditionDialogFactory implements BookingEditionDialog.DialogFactory {

    /**
     * Holds the source of the view model creator given to each dialog.
     */
    public final ViewModelHolder viewModelHolder;

    /**
     * Creates a factory that providers instances of {@link BookingEditionDialog}.
     */
    public BookingEditionDialogFactory(ViewModelHolder viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    /**
     * @return A new instance of {@link BookingEditionDialog}
     */
    @Override
    public final BookingEditionDialog create(Fragment fragmentManager) {
        // Returns a new dialog per call. The fragmentManager comes from the caller; the creator is
        // read from the holder's instance at this moment.
        return new BookingEditionDialog(
                (AppViewModelFactory.Creator) viewModelHolder.factory.get(),
                fragmentManager
        );
    }
}
