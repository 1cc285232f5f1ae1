/*
 * Gets a class's serial name from two lookups in order, else from d().
 */
package reachability

import Lk.b_2
import Pk.f0_2
import Pk.r0_2
import kotlin.reflect.KClass

fun KClass<*>.serialNameOf (): String? {
  return (
    (f0_2.a(this.java, *arrayOf<b_2<Any?>>()))
      ?: r0_2.a[this]
  )?.
    a()?.
    b() ?:
    this.d()
}
