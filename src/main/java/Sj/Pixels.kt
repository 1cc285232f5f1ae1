package Sj

/** A length on screen in pixels, as a view measures it. */
@JvmInline
value class Pixels(val value: Int)
