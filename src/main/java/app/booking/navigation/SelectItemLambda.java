/*
 * Turns a selected action index into the event stored at that position in the booking model's
 * action list, and passes that event to the wrapped callback.
 */
package app.booking.navigation;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItemLambda implements Function1 {
    public final Function1 onItemSelected;
    public final BookingDetailState.BookingUiModel itemsHolder;

    public SelectItemLambda(Function1 onItemSelected, BookingDetailState.BookingUiModel itemsHolder) {
        this.onItemSelected = onItemSelected;
        this.itemsHolder = itemsHolder;
    }

    @Override
    public final Object invoke(Object index) {
        // Unboxing throws NullPointerException for a null index and ClassCastException for a
        // non-Integer.
        int itemIndex = (Integer) index;
        // The lookup runs at click time on the model captured at construction. For example, index
        // 2 needs at least three actions in getActions().
        BookingDetailEvent onItemSelected = itemsHolder.getActions().get(itemIndex).getEvent();

        this.onItemSelected.invoke(onItemSelected);
        return Unit.INSTANCE;
    }
}
