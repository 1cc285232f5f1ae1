package app.factory3

/** Held by ordertracking.ui.OrderTrackingDependencies, which reads none of its members. */
class AggregateFactory
