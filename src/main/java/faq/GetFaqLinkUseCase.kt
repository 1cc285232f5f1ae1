package faq

import app.log.Logger
import dao.ResourcesDao
import usecase.UseCase

/** The FAQ web link of the stored resources; null when the resources give none. */
class GetFaqLinkUseCase(
    logger: Logger,
    private val resourcesDao: ResourcesDao,
) : UseCase<Unit, GetFaqLinkUseCase.Response>(logger) {

    data class Response(val link: String?)

    override suspend fun run(request: Unit): Response = Response(resourcesDao.getFirst()?.faqWebLink)
}
