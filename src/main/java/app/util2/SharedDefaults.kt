package app.util2

import R.A1_2

object SharedDefaults {
    /**
     * One shared instance wrapping NullInitializer, used by every caller of this object.
     */
    val defaultInitializer: A1_2<Any?> = A1_2(NullInitializer)
}
