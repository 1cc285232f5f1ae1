package user

import app.log.Logger
import app.model.User
import app.service.UserAuthRepository
import data.flow.collectState
import usecase.UseCase

/**
 * Checks a booking reference against the signed-in account's rule: required, or matching the
 * account's pattern; a blank reference under no rule is valid and empty.
 */
class ValidateReferenceLabel(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<ValidateReferenceLabel.Input, ValidateReferenceLabel.Output>(logger) {

    data class Input(val reference: String?)

    sealed class Output {
        data object Invalid : Output()
        data object Empty : Output()
        data class Valid(val label: String) : Output()
    }

    override suspend fun run(request: Input): Output {
        val user = userRepository.userStateFlow().collectState()
        val label = request.reference?.trim().orEmpty()
        val required = user.labelRule == User.LabelRuleType.REQUIRED || user.labelRule == User.LabelRuleType.REGEX
        val pattern = user.labelPattern
        return when {
            label.isEmpty() && required -> Output.Empty
            label.isNotEmpty() && user.labelRule == User.LabelRuleType.REGEX && pattern != null &&
                !Regex(pattern).matches(label) -> Output.Invalid
            else -> Output.Valid(label)
        }
    }
}
