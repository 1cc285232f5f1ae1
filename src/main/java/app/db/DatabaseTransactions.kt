/*
 * Extensions on AssociationDaoBase that wrap DAO writes in one transaction on the helper's
 * writable database, committing only when the body completes without throwing.
 */
package app.db

fun <ID> AssociationDaoBase<*, ID>.deleteInTransaction(ids: ArrayList<ID>) {
    with(helper.writableDatabase) {
        try {
            beginTransaction()
            dao.deleteIds(ids)
            // This is reached only if deleteIds returns normally; otherwise endTransaction in
            // finally rolls the changes back.
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}

// Returns true when every item was inserted or updated and, if requested,
// every stored row missing from the items was deleted.
@JvmOverloads
fun <M, ID> AssociationDaoBase<M, ID>.syncItems(
    items: List<M>,
    unmapAssociation: Boolean = true
): Boolean {
    with(helper.writableDatabase) {
        try {
            beginTransaction()

            val unmapSuccess = if (unmapAssociation) {
                // Stored rows not equal to any item are deleted, and matching relies on the
                // model's equals; a null from queryForAll throws here.
                dao.queryForAll()!!
                    .filterNot { it in items }
                    .let(::ArrayList)
                    .let { idsList ->
                        val rowsDeleted = dao.delete(idsList)
                        // A count mismatch makes the result false but does not roll back the
                        // transaction.
                        idsList.size == rowsDeleted
                    }
            } else {
                true
            }

            val results = items.map { item ->
                dao.createOrUpdate(item)
            }

            setTransactionSuccessful()
            return results.all { it.isCreated || it.isUpdated } &&
                    unmapSuccess
        } finally {
            endTransaction()
        }
    }
}
