package flowresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import usecase.Outcome

/** The flow a use case gave, or an empty flow when it failed. */
fun <T> Outcome<Flow<T>>.toFlow(): Flow<T> = getOrNull() ?: emptyFlow()
