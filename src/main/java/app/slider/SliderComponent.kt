package app.slider

/** The layout ids of the slider's parts, which its measure policy places. */
enum class SliderComponent { LABEL, THUMB, SLIDER, INDICATOR }
