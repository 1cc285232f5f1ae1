package tutorialdata

import domain.StringIdFormatter

/** The section a tutorial screen shows. */
data class TutorialParam(val id: StringIdFormatter)
