package app.partner

/**
 * The row that [app.address.AddressFlowDao.save] stores for a user's addresses; the DAO gives it
 * no fields of its own.
 */
class UserIdUpdate
