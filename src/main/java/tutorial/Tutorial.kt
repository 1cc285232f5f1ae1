package tutorial

/** Whether the start-up tutorial is to be shown (home holds it for the tutorial screens). */
class ShouldShowTutorialUseCase

/** Home's name for the start-up tutorial's flow (the first section), the one the tutorial screen reads. */
typealias RequireStartupTutorialFlowUseCase = domain.RequireStartupTutorialFlowInteractor
