/*
 * Runnable that calls flush on the UserListAction it was built with.
 */
package app.logging

internal class FlushRunnable(private val owner: UserListAction) : Runnable {
    override fun run() {
        owner.flush()
    }
}
