package sheet

/** What a bottom sheet of the loyalty home shows: a title and its text. */
interface HomeUiModel {
    val title: String
    val description: String
}
