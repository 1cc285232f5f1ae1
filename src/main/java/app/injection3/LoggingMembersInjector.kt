package app.injection3

import app.logging.LoggingAdapter
import app.logging.LoggingTarget

class LoggingMembersInjector(val component: AppComponent) : Tb.b_2<LoggingTarget> {
    override fun a(target: LoggingTarget) {
        target.fragmentFactories = AppComponent.fragmentFactories(component)
        // Each injection builds a new adapter around the logger the component returns at that
        // moment.
        target.adapter = LoggingAdapter(component.analyticsLogger.get())
    }
}
