package app.di3

import javax.xml.namespace.QName

// Returns no parsed data for any child element it is asked about.
class EmptyChildReader : bl.l_2 {
  /**
   * All arguments are ignored, so element, holder and qName may be anything.
   */
  override fun a(element: nl.adaptivity.xmlutil.f_2, holder: bl.h_2, serializer: dl.n_2, qName: QName?, nonAttrs: Collection<Any>): List<Nothing> = emptyList()
}
