/*
 * Fills a LoggingTarget's fragment factories and logging adapter from the component.
 */
package app.injection3

import app.logging.LoggingAdapter
import app.logging.LoggingTarget
import dagger.android.AndroidInjector

class LoggingMembersInjector(val component: AppComponent) : AndroidInjector<LoggingTarget> {
    override fun inject(target: LoggingTarget) {
        target.fragmentFactories = AppComponent.fragmentFactories(component)
        // Each inject call wraps the component's analytics logger in a new LoggingAdapter.
        target.adapter = LoggingAdapter(component.analyticsLogger.get())
    }
}
