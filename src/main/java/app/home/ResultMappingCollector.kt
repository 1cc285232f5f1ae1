/*
 * Sends the user from each connection state downstream; the cast needs every value to be
 * Connected, and any other state throws ClassCastException.
 */
package app.home

import app.model.ConnectionState
import app.model.User
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingCollector(private val downstream: FlowCollector<User>) : FlowCollector<ConnectionState> {

  override suspend fun emit(value: ConnectionState) {
    downstream.emit((value as ConnectionState.Connected).user)
  }
}
