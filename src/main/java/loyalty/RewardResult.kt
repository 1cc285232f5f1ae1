/*
 * Result type whose Success case carries a reward threshold and reward.
 */
package loyalty

sealed class RewardResult {

    data class Success(
        val threshold: Int,
        val reward: Int,
    ) : RewardResult()
}
