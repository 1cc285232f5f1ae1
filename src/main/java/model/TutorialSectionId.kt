package model

/**
 * Id of a tutorial section (tutorial_section.id).
 */
@JvmInline
value class TutorialSectionId(val value: String)
