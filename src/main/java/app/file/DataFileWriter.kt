/*
 * Writes one serialized item of raw bytes to a file. Items larger than the configured limit are
 * logged as an error to both user and telemetry targets and then dropped. Otherwise a file is
 * requested from the orchestrator and the bytes are passed to the writer.
 */
package app.file

import b5.f_2
import b5.g_2
import app.logging.i_2
import java.util.Locale
import l4.c_2
import m4.m_2
import m4.p_2
import n4.b_2

open class DataFileWriter<T : Any>(
    val fileOrchestrator: b_2,
    val serializer: c_2<T>,
    val fileWriter: p_2,
    val internalLogger: i_2,
    val filePersistenceConfig: m_2
) {

    fun write(rawData: ByteArray) {
        // Strictly greater: with a limit of 100, an item of exactly 100 bytes is written and an
        // item of 101 bytes is rejected.
        if (rawData.size > filePersistenceConfig.c) {
            internalLogger.b(
                f_2.ERROR,
                listOf(g_2.USER, g_2.TELEMETRY),
                String.format(
                    Locale.US,
                    ITEM_TOO_BIG_ERROR_MESSAGE,
                    rawData.size,
                    filePersistenceConfig.c
                ),
                null
            )
            return
        }

        // A null result drops the item silently, with nothing logged.
        val file = fileOrchestrator.c(false) ?: return
        fileWriter.a(file, false, rawData)
    }

    companion object {
        private const val ITEM_TOO_BIG_ERROR_MESSAGE: String =
            "Can't write data with size %d (max item size is %d)"
    }
}
