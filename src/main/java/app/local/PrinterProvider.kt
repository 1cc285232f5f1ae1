package app.local

/** What ReceiptFactory prints the receipts through; no caller reads a member. */
interface PrinterProvider
