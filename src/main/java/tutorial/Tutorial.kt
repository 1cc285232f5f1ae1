package tutorial

/** Whether the start-up tutorial is to be shown (home holds it for the tutorial screens). */
class ShouldShowTutorialUseCase

/** Starts the start-up tutorial flow (home holds it for the tutorial screens). */
class RequireStartupTutorialFlowUseCase
