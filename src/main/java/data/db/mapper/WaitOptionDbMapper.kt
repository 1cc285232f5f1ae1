package data.db.mapper

/**
 * The mapper of the waiting options that the user store receives; it holds no logic, as the store
 * builds the WAIT_OPT rows itself.
 */
class WaitOptionDbMapper
