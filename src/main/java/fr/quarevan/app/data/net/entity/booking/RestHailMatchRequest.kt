package fr.quarevan.app.data.net.entity.booking

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The hail match's course, posted as the "xml" field of POST hailMatch/: the taxi's code, where
 * the user stands, the phone, the level, and the card and terms (GP) or the reference (ABO). A
 * null value is left out.
 */
@Root(name = "course")
data class RestHailMatchRequest(
    @field:Element private val connectionId: String,
    @field:Element private val taxi: String,
    @field:Element(required = false) private val lat: String?,
    @field:Element(required = false) private val lon: String?,
    @field:Element(required = false) private val tel: String?,
    @field:Element private val access: String,
    @field:Element(required = false) private val cardId: String?,
    @field:Element private val nightCab: String,
    @field:Element(required = false) private val cguVersion: String?,
    @field:Element(required = false) private val reference: String?,
)
