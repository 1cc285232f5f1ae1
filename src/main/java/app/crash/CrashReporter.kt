package app.crash

/** The crash and error reporting that app.di.WarningMapper is given: the graph's [CrashHelper]. */
typealias CrashReporter = CrashHelper
