package app.ordertracking.ui

/** The two slots that SubcomposeSheetMeasurePolicy composes: the header it measures, the body it places. */
internal enum class SheetMeasureSlot { MEASURED, CONTENT }
