/*
 * Applies a label validation result to the order recap: a missing or invalid reference reports its
 * matching reference error and stops, while a valid one becomes a Cart.ReferenceCode that is
 * passed with the stored cart and isValid flag to updateReference.
 */
package dalritro

import effect.send
import app.error.GenericErrorUiModel as ErrorMessage
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import app.logout.ValidateLabelUseCase
import app.model.Cart

class RecapSelectionLambda(
    private val viewModel: DalriTroViewModel,
    private val reference: Cart,
    private val isValid: Boolean
) {
    suspend operator fun invoke(selection: ValidateLabelUseCase.ValidateLabelResult) {
        val errorMapper = viewModel.errors
        // The when is exhaustive, so the flag is true exactly for the two error results.
        val isMissingOrInvalidReference = when (selection) {
            ValidateLabelUseCase.ValidateLabelResult.MissingReference -> {
                transactional(errorMapper.referenceErrors.missing)
                true
            }
            ValidateLabelUseCase.ValidateLabelResult.InvalidReference -> {
                transactional(errorMapper.referenceErrors.invalid)
                true
            }
            is ValidateLabelUseCase.ValidateLabelResult.ValidReference -> false
        }
        if (isMissingOrInvalidReference) return
        // This cast cannot fail, because the early return has already excluded both error results.
        val validReference = selection as ValidateLabelUseCase.ValidateLabelResult.ValidReference
        // A null label still produces a reference code through orEmpty instead of skipping the
        // update.
        val cartReference = Cart.ReferenceCode(
            code = validReference.label.orEmpty()
        )
        viewModel.updateReference(reference, isValid, cartReference)
    }

    // Sends the error as an effect when the referent has an e-mail, otherwise shows it directly.
    private fun transactional(file: ErrorMessage) {
        val booking = viewModel.recapState.referent
        // isNullOrBlank is also true when there is no referent, so the error is then shown
        // directly.
        if (booking?.email.isNullOrBlank()) {
            viewModel.showError(file)
        } else {
            viewModel.errorEffects.send(file)
        }
    }
}
