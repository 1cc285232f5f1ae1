/*
 * Declares a member-less class built through its empty primary constructor.
 */
package app.data.mapper

class MappingDefaults()
