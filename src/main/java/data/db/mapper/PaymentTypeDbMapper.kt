package data.db.mapper

/**
 * The mapper of the payment types that the user store receives; it holds no logic, as the store
 * builds the PAYMENT_TYPE rows itself.
 */
class PaymentTypeDbMapper
