/*
 * Simple XML binding of optionLiberte; its one optional cardValidThru string stays null when
 * absent.
 */
package fr.quarevan.app.data.net.entity.user;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "optionLiberte", strict = false)
public class ROptionLiberte {

    @Element(name = "cardValidThru", required = false)
    public String cardValidThru;

}
