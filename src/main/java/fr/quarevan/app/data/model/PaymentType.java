package fr.quarevan.app.data.model;

/**
 * Payment Type
 */
public class PaymentType extends AbsModelEntity {
    public String label;
    public String code;

    /**
     * @param key the key
     */
    public PaymentType(final String key) {
        // label and code start null and are filled in by the caller.
        super(key);
    }
}
