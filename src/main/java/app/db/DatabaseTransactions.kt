package app.db

/**
 * If deleteIds throws, endTransaction runs without the success mark, so the whole delete rolls
 * back.
 */
fun AssociationDaoBase<*, *, *>.deleteInTransaction(ids: ArrayList<Any?>) {
    with(helper.writableDatabase) {
        try {
            beginTransaction()
            dao.deleteIds(ids)
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}

// Returns true when every item was inserted or updated and, if requested,
// every stored row missing from the items was deleted.
@JvmOverloads
fun <M : Id, U : Id, ID : Any> AssociationDaoBase<M, U, ID>.syncItems(
    items: ArrayList<M?>,
    unmapAssociation: Boolean = true
): Boolean {
    with(helper.writableDatabase) {
        try {
            beginTransaction()

            val unmapSuccess = if (unmapAssociation) {
                // Rows are matched to items by equals, not by id; a null from queryAll throws and
                // rolls back.
                dao.queryAll()!!
                    .filterNot { it in items }
                    .let(::ArrayList)
                    .let { idsList ->
                        val rowsDeleted = dao.deleteItems(idsList)
                        // A partial delete only turns the result false; the transaction still
                        // commits.
                        idsList.size == rowsDeleted
                    }
            } else {
                true
            }

            val results = items.map { item ->
                dao.createOrUpdate(item)
            }

            // Commits even when some items were neither inserted nor updated; only the returned
            // flag reports that.
            setTransactionSuccessful()
            return results.all { it.inserted || it.updated } &&
                    unmapSuccess
        } finally {
            endTransaction()
        }
    }
}
