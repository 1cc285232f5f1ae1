/*
 * Click listener that, for any clicked view, gets the payment card fragment's result handler and
 * calls onCancel on it.
 */
package app.paymentcard;

import android.view.View;

public final class PaymentCardClickListener implements View.OnClickListener {
    public final PaymentCardFragment screen;

    public PaymentCardClickListener(PaymentCardFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        PaymentCardResultHandler paymentCardResultHandler = this.screen.getResultHandler$app();
        paymentCardResultHandler.onCancel();
    }
}
