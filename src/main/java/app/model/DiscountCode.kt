/*
 * Discount code value; amount, label and format may be null.
 */
package app.model

data class DiscountCode(
  val code: String,
  val name: String,
  val amount: Float?,
  val label: String?,
  val format: String?
)
