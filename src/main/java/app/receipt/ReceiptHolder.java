package app.receipt;

/** Holds the receipt of one payment; each PaymentHandler gets its own. */
public final class ReceiptHolder {
}
