package results

/**
 * What a screen hands back when it closes, as [ResultListener.onResult] receives it: any value
 * (a search address result, a rating result, a passenger's details...), null included.
 */
typealias ResultData = Any?
