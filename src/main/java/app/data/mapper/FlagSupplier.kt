package app.data.mapper

/**
 * The release build merged Play services measurement internals into this class; that part is
 * left out.
 */
class FlagSupplier
