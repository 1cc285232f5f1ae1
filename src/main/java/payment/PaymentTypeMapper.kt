package payment

/** Maps the account's payment types; the connect screen takes it in and calls nothing on it yet. */
class PaymentTypeMapper
