/*
 * Implements c_2 so that reads give no real value: typed reads cast null, F reports true, z
 * returns null, nested structures throw and inline ones reuse this decoder.
 */
package reachability

import Nk.f_2
import Ok.c_2
import Pk.E_2

// Every value read here is null, so each cast to the requested non-null type fails.
internal class LiteralDecoder : c_2 {

  override
  fun B (): String = (null as Any?) as String
  override
  fun g (): Boolean = (null as Any?) as Boolean

  override
  fun T (): Double = (null as Any?) as Double
  override
  fun Q (): Float = (null as Any?) as Float

  override
  fun C (): Long = (null as Any?) as Long
  override
  fun v (): Int = (null as Any?) as Int
  override
  fun P (): Short = (null as Any?) as Short
  override
  fun O (): Byte = (null as Any?) as Byte
  override
  fun j (): Char = (null as Any?) as Char

  override
  fun L (enumDescriptor: f_2): Int = ((null as Any?) as Enum<*>).ordinal

  override
  fun F (): Boolean = true
  override
  fun z (): Nothing? = null

  override
  /**
   * T is erased here, so this cast is unchecked and returns null; any failure shows up only at the
   * caller.
   */
  fun <T> y (deserializer: Lk.a_2<out T>): T =
    (null as Any?) as T

  override
  fun c (descriptor: f_2): Ok.a_2 =
    throw UnsupportedOperationException("Explicit decoding of elements of hardcoded values is not supported")

  override
  /**
   * Inline values are read by this same decoder, with the same results.
   */
  fun d (inlineDescriptor: E_2): c_2 =
    this
}
