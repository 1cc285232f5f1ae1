/*
 * Toolbar menu listener that sends PaymentCardAction.Skip to the fragment's view model when the
 * clicked item's id equals one fixed id.
 */
package app.paymentcard;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class PaymentCardMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final PaymentCardFragment screen;

    public PaymentCardMenuItemListener(PaymentCardFragment screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean z;
        // Returning false for any other id reports the click as not handled by this listener.
        if (item.getItemId() == 2131362849) {
            screen.getViewModel().handleAction$app(PaymentCardAction.Skip.INSTANCE);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
