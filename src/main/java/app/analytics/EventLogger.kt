/*
 * Its logEvent method takes an action type, name and attributes, then discards them.
 */
package app.analytics

class EventLogger {
    
    fun logEvent(type: UserListAction, name: String, attributes: Map<String, Any>) {
        // No-op.
    }
}
