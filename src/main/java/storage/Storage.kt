package storage

/** The tutorial's storage, as its dependency holder (tutorial.TutorialDependencies) names it; no caller reads a member of it. */
interface Storage
