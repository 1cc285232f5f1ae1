package app.logging

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/** A member-injected logging host: the graph gives it its injectors and a logging adapter. */
class LoggingTarget : HasAndroidInjector {
    lateinit var fragmentFactories: DispatchingAndroidInjector<Any>
    lateinit var adapter: LoggingAdapter

    override fun androidInjector(): AndroidInjector<Any> = fragmentFactories
}
