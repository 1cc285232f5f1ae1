package app.error

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message shown for each kind of failure of a call. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessageMapperTest {

    private val resources = ApplicationProvider.getApplicationContext<Context>().resources
    private val mapper = ErrorMessageMapper(resources)

    @Test
    fun eachFailureGetsItsMessage() {
        assertEquals("Pas de connexion Internet", mapper.getErrorMessage(ApiErrors.NetworkException(null)))
        assertEquals(
            resources.getString(fr.quarevan.app.R.string.error_propose_fare_technical_issue),
            mapper.getErrorMessage(ApiErrors.ServerErrorException(503, null, null)),
        )
        assertEquals("Mot de passe incorrect", mapper.getErrorMessage(ApiErrors.ApiError.WrongPasswordException("Mot de passe incorrect")))
    }

    @Test
    fun anApiErrorWithoutAReasonOrAnUnknownErrorGetsTheDefaultMessage() {
        assertEquals("Une erreur est survenue", mapper.getErrorMessage(ApiErrors.ApiError.WrongPasswordException("")))
        assertEquals("Une erreur est survenue", mapper.getErrorMessage(RuntimeException("boom")))
    }
}
