package api

/** ServiceFactory2 names the request executor's factory from this package. */
typealias ApiRequestExecutorProvider = request.RequestExecutorFactory
