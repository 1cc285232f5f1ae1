package app.di3

import javax.xml.namespace.QName
import nl.adaptivity.xmlutil.XmlReader
import nl.adaptivity.xmlutil.serialization.InputKind
import nl.adaptivity.xmlutil.serialization.UnknownChildHandler
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor

// Returns no parsed data for any child element it is asked about.
class EmptyChildReader : UnknownChildHandler {
  /**
   * All arguments are ignored, so element, holder and qName may be anything.
   */
  override fun handleUnknownChildRecovering(element: XmlReader, holder: InputKind, serializer: XmlDescriptor, qName: QName?, nonAttrs: Collection<Any>): List<Nothing> = emptyList()
}
