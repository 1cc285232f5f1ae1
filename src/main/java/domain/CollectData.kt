package domain

import kotlinx.coroutines.flow.Flow

/** Hands each value of the flow to [block], in order, until the flow ends. */
suspend fun <T> Flow<T>.collectData(block: suspend (T) -> Unit) = collect { block(it) }
