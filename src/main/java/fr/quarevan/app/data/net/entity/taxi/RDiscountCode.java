/*
 * Simple XML binding for a discountCode element. Because strict = false, unmatched child elements
 * are skipped. Every field is optional and stays null when absent, and the amount is kept as text.
 */
package fr.quarevan.app.data.net.entity.taxi;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "discountCode", strict = false)
public class RDiscountCode {

    @Element(name = "code", required = false)
    public String code;

    @Element(name = "name", required = false)
    public String name;

    @Element(name = "lbl", required = false)
    public String label;

    @Element(name = "amount", required = false)
    public String amount;

    @Element(name = "format", required = false)
    public String format;
}
