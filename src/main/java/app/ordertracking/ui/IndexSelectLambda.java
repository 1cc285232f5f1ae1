/*
 * Turns an integer index into an entry: it looks the index up in the captured sheet state's items
 * list. It then hands the OrderTrackingUiState.Entry it finds to the onSelect callback and returns
 * Unit.
 */
package app.ordertracking.ui;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSelectLambda implements Function1 {
    public final Function1 onSelect;
    public final OrderTrackingUiState.Sheet.State entries;


    public IndexSelectLambda(Function1 onSelect, OrderTrackingUiState.Sheet.State entries) {
        this.onSelect = onSelect;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object object) {
        // A null argument fails on unboxing, and the index must lie within entries.items.
        int index = (Integer) object;
        OrderTrackingUiState.Entry item = this.entries.getItems().get(index);
        // onSelect receives the entry object itself, not the index; for index 2 it gets the third
        // item.
        this.onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
