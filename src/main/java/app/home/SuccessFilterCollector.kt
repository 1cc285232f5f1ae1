/*
 * Passes downstream only values that are ConnectionState.Connected and silently drops every other
 * value.
 */
package app.home

import app.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    when (value) {
      is ConnectionState.Connected -> downstream.emit(value)
    }
  }
}
