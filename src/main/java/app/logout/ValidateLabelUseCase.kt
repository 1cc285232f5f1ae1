/*
 * Decides whether a label is acceptable under the current user's label rule and returns one of
 * three results. The rule type, and for REGEX the pattern, both come from the user read from the
 * repository's state flow. The label is passed back unchanged whenever it is accepted.
 */
package app.logout

import app.log.Logger
import app.model.User
import app.service.UserAuthRepository
import data.flow.collectState
import usecase.UseCase
import java.util.regex.Pattern

class ValidateLabelUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
) : UseCase<
        ValidateLabelUseCase.Request,
        ValidateLabelUseCase.ValidateLabelResult,
        >(logger) {
    override suspend fun run(request: Request): ValidateLabelResult {
        val user = userRepository.userStateFlow().collectState()
        val label = request.label

        return when (user.labelRule) {
            // NONE accepts any label, so a null or blank value comes back as a valid reference
            // unchanged.
            User.LabelRuleType.NONE -> {
                ValidateLabelResult.ValidReference(label)
            }

            User.LabelRuleType.REQUIRED -> {
                if (!label.isNullOrBlank()) {
                    ValidateLabelResult.ValidReference(label)
                } else {
                    ValidateLabelResult.MissingReference
                }
            }

            // matches() must cover the whole label, so with pattern [0-9]+ the label 12a gives
            // InvalidReference. The pattern is compiled again on every call.
            User.LabelRuleType.REGEX -> {
                if (!label.isNullOrBlank()) {
                    val pattern = Pattern.compile(user.labelPattern)
                    val matcher = pattern.matcher(label)
                    if (matcher.matches()) {
                        ValidateLabelResult.ValidReference(label)
                    } else {
                        ValidateLabelResult.InvalidReference
                    }
                } else {
                    ValidateLabelResult.MissingReference
                }
            }

            // UNKNOWN is handled the same as REQUIRED: any non-blank label passes, and a null or
            // blank one is reported missing.
            User.LabelRuleType.UNKNOWN -> {
                if (!label.isNullOrBlank()) {
                    ValidateLabelResult.ValidReference(label)
                } else {
                    ValidateLabelResult.MissingReference
                }
            }

            else -> {
                // Any other rule type rejects the label outright, whether or not it is blank.
                ValidateLabelResult.InvalidReference
            }
        }
    }

    data class Request(
        val label: String?,
    )

    sealed class ValidateLabelResult {
        /**
         * The label is nullable because the NONE rule lets a null label through as valid.
         */
        data class ValidReference(val label: String?) : ValidateLabelResult()

        data object MissingReference : ValidateLabelResult()

        data object InvalidReference : ValidateLabelResult()
    }
}
