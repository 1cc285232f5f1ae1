package api

import app.data.api.HttpErrorMapper
import app.error.ApiErrors
import app.error.ApiFailure
import app.log.Logger
import logging.LogTags
import fr.quarevan.app.data.net.entity.ErrorResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Executes API calls in a coroutine context, mapping [IOException] & HTTP errors to [ApiErrors],
 * and retries a call once when it fails with an [ApiErrors].
 *
 * @param apiErrorMapper maps HTTP error responses to [ApiErrors].
 * @param serializer error body serializer.
 * @param coroutineContext context executing the API call.
 * @param okHttpClient client sending the bare OkHttp requests of [execute].
 */
class ApiRequestExecutor constructor(
    private val apiErrorMapper: HttpErrorMapper,
    private val logger: Logger,
    private val serializer: org.simpleframework.xml.Serializer,
    private val coroutineContext: CoroutineContext,
    private val debugFailOnDoubleTryApiRoutesHandler: DebugFailHandler,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) {

    /**
     * If the error body cannot be read as ErrorResponse, it becomes null and the error is mapped
     * from the status code alone.
     */
    private fun <T> Response<T>.toApiException(): ApiErrors {
        val errorBody = this.errorBody()?.let {
            try {
                serializer.read(ErrorResponse::class.java, it.source().readUtf8())
            } catch (ex: Exception) {
                null
            }
        }
        return apiErrorMapper.mapErrorResponse(this.code(), errorBody?.msgId, errorBody)
    }

    /**
     * Runs the blocking execute() on the given context. A non-2xx response throws the mapped
     * ApiErrors, and an IOException becomes NetworkException.
     */
    suspend fun <T> executeOnce(call: Call<T>): T =
        withContext(coroutineContext) {
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    // A successful response must carry a body, or this throws
                    // NullPointerException.
                    response.body()!!
                } else {
                    throw response.toApiException()
                }
            } catch (ex: IOException) {
                logger.warn(LogTags.tagOf(this), null, ex)
                throw ApiErrors.NetworkException(ex.localizedMessage)
            } catch (ex: SerializationException) {
                // Serialization failures are logged as fatal and rethrown as ApiFailure.
                logger.fatal(ex)
                throw ApiFailure(ex.localizedMessage)
            }
        }

    /**
     * Tries at most twice. The forced debug failure runs after a successful first attempt, so that
     * result is dropped and the call is retried.
     */
    suspend fun <T> executeWithRetry(call: Call<T>): T {
        return try {
            executeOnce(call).also {
                debugFailOnDoubleTryApiRoutesHandler.checkForcedFailure()
            }
        } catch (ex: ApiErrors) {
            logger.warnWithArgs(
                exception = ex,
                message = "A server error occured during a double try request. Retrying..."
            )
            // A Retrofit Call can execute only once, so the retry uses a clone. A second failure
            // propagates.
            executeOnce(call.clone())
        }
    }

    /**
     * Sends a bare OkHttp request on the given context. A non-2xx response is closed and throws
     * the ApiErrors mapped from its status and body; an IOException becomes NetworkException.
     * The caller reads and closes a successful response.
     */
    suspend fun execute(request: Request): okhttp3.Response =
        withContext(coroutineContext) {
            val response = try {
                okHttpClient.newCall(request).execute()
            } catch (ex: IOException) {
                logger.warn(LogTags.tagOf(this), null, ex)
                throw ApiErrors.NetworkException(ex.localizedMessage)
            }
            if (!response.isSuccessful) {
                throw response.use { apiErrorMapper.mapResponse(it) }
            }
            response
        }

}
