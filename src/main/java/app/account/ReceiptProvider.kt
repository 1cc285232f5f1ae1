package app.account

/** The ride receipts as ReceiptFactory receives them; no caller reads a member. */
interface ReceiptProvider
