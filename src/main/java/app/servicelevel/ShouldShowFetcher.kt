/*
 * A UseCase that turns a PreOrderInfo into a one-field Response. Response is a data class, so
 * results compare by value.
 */
package app.servicelevel

import app.log.Logger
import app.model.PreOrderInfo
import usecase.UseCase

class ShouldShowFetcher(logger: Logger) : UseCase<PreOrderInfo, ShouldShowFetcher.Response>(logger) {
    /**
     * Does no I/O; the response simply mirrors input.isG7Zen.
     */
    override suspend fun run(input: PreOrderInfo): Response {
        return Response(shouldShow = input.isG7Zen)
    }

    data class Response(val shouldShow: Boolean)
}
