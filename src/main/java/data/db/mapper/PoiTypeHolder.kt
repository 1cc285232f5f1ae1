/*
 * Wraps one PoiTypeDbMapper as a public property and adds nothing else.
 */
package data.db.mapper

class PoiTypeHolder(val poiTypeDbMapper: PoiTypeDbMapper) {

}
