package tutorial

/** How the tutorial pager got to its target page: shown as is, an indicator tapped, or the page's time out. */
enum class PagerInteractionType {
    DISPLAYING,
    INDICATOR_SELECTED,
    TIME_OUT,
}
