package app.partner

import app.account.ReceiptProvider
import app.local.PrinterProvider
import app.log.Logger
import app.service.UserAuthRepository
import kotlinx.coroutines.CoroutineScope
import tracing.Tracer

/** What ReceiptFactory builds: the signed-in user's receipts and their printing, traced, in its scope. */
class ReceiptSource(
    val logger: Logger,
    val receiptProvider: ReceiptProvider,
    val printerProvider: PrinterProvider,
    val userAuthRepository: UserAuthRepository,
    val tracer: Tracer,
    val scope: CoroutineScope,
)
