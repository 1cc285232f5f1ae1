/*
 * Asks the view model whether the loyalty welcome should show, reading shouldShow from the
 * response and falling back to false. Only when the answer is true does it navigate with a fixed
 * action id and no arguments.
 */
package app.loyalty.home

import androidx.navigation.ActionOnlyNavDirections
import domain.orDefault
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel
import loyalty.SurveyPromptUseCase.SurveyResponse

class ShowSnackbarIfNeededLambda(private val viewModel: LoyaltyHomeViewModel) {
    suspend operator fun invoke() {
        viewModel.shouldShowLoyaltyWelcome(Unit)
            .get(SurveyResponse::shouldShow)
            .orDefault(false)
            .also {
                if (it) viewModel.navigate(ActionOnlyNavDirections(2131361915), null)
            }
    }
}
