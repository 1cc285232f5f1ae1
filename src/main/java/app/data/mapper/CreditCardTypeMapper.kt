/*
 * Declares an empty mapper class that UserBuilderImpl receives through its constructor.
 */
package app.data.mapper

class CreditCardTypeMapper
