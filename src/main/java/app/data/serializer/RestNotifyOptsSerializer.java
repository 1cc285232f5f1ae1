/*
 * Passes str and the enabled flag to desc.m, then passes two xmlutil annotation instances to
 * desc.n in a fixed order: an XmlElement one first, then an XmlSerialName one built from str2.
 */
package app.data.serializer;

import Pk.k0_2;

import fr.quarevan.app.data.net.entity.user.RestProfile$RestNotifyOpts$$serializer$annotationImpl$nl_adaptivity_xmlutil_serialization_XmlElement$0;
import fr.quarevan.app.data.net.entity.user.RestProfile$RestNotifyOpts$$serializer$annotationImpl$nl_adaptivity_xmlutil_serialization_XmlSerialName$0;

public final class RestNotifyOptsSerializer  {
    
    public static void encodeNotifyOpts(k0_2 desc, String str, boolean enabled, String str2) {

        desc.m(str, enabled);
        desc.n(new RestProfile$RestNotifyOpts$$serializer$annotationImpl$nl_adaptivity_xmlutil_serialization_XmlElement$0());
        desc.n(new RestProfile$RestNotifyOpts$$serializer$annotationImpl$nl_adaptivity_xmlutil_serialization_XmlSerialName$0(str2));
    }
}
