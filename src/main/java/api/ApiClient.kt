package api

/** The tutorial's API client, as its dependency holder (tutorial.TutorialDependencies) names it; no caller reads a member of it. */
interface ApiClient
