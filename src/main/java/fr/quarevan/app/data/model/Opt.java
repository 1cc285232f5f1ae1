package fr.quarevan.app.data.model;

@Deprecated
public class Opt extends AbsModelEntity {
    public String value;
    public String label;
    public boolean enabled;

    /**
     * @param key the key
     */
    public Opt(final String key) {
        // value and label start null and enabled starts false until the caller sets them.
        super(key);
    }
}
