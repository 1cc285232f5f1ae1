package app.db

/**
 * Drops the rows with these ids from the ORMLite object cache of [dao], so that the next read
 * loads them from the database again. Does nothing when the DAO keeps no object cache.
 */
fun <T, ID> clearCacheWithIds(dao: AssociationDaoBase<T, ID>, ids: List<ID>) {
    val cache = dao.dao.objectCache ?: return
    ids.forEach { id -> cache.remove(dao.dao.dataClass, id) }
}
