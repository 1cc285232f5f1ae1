/*
 * Continuation that re-enters KioskRepositoryImpl.isKioskDownloaded on resume, passing itself back
 * after storing the resumed outcome in result and setting the top bit of signFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.partner

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Продолжение приостановленного вызова KioskRepositoryImpl.isKioskDownloaded.
class CollectContinuation(
    private val owner: KioskRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result  : Result<Any?> = Result.success(null)
    var label   : Int   = 0
    var signFlags: Int  = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result    = result
        // Only bit 31 is set; the or keeps every lower bit as it was.
        this.signFlags = signFlags or (1 shl 31)
        return owner.isKioskDownloaded(0, this)
    }
}
