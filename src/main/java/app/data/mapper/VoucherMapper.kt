/*
 * Declares an empty class with no properties or behavior.
 */
package app.data.mapper

class VoucherMapper {
}
