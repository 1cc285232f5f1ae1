/*
 * Bundles the brand, a TitleFormatter imported as PassengerNameMapper, an XML Serializer and a
 * TwsBooleanMapper.
 */
package app.data.mapper

import brand.AppBrand
import app.text.TitleFormatter as PassengerNameMapper
import app.tws.TwsBooleanMapper
import org.simpleframework.xml.Serializer

class AppDependencies(
    val appBrand: AppBrand,
    val passengerNameMapper: PassengerNameMapper,
    val serializer: Serializer,
    val twsBooleanMapper: TwsBooleanMapper
)
