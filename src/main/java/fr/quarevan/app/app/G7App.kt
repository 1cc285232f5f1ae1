package fr.quarevan.app.app

import android.app.Application
import app.ui.context.getComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The application. Its dependency graph is built by the startup `DaggerInitializer` (run by
 * androidx.startup before [onCreate], or on first use); the graph then injects this application,
 * whose [androidInjector] injects the activities (`AndroidInjection.inject`).
 */
class G7App : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        getComponent().injectG7App(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
