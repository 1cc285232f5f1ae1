package app.di

/** The picture mapper that [TutorialSectionMapper] is built with; it maps the pictures itself. */
class TutorialPictureMapper
