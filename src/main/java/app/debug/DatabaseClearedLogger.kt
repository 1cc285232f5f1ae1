/*
 * Success callback that logs an info line once the database is cleared.
 */
package app.debug

class DatabaseClearedLogger(
    val viewModel: DebugConfigViewModel,
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        viewModel.logger.info("Database cleared.", null)
    }
}
