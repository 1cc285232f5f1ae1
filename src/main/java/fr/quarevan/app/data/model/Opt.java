package fr.quarevan.app.data.model;

@Deprecated
public class Opt extends AbsModelEntity {
    public String value;
    public String label;
    public boolean enabled;
    /** Place of the option among its list's; options the backend sends unordered keep 0 (area: accounts). */
    public int order;

    /**
     * @param key the key
     */
    public Opt(final String key) {
        // value and label start null and enabled starts false until the caller sets them.
        super(key);
    }

    // area: accounts, the names the profile reads the option under
    /** The option's identifier, the one the backend takes back. */
    public String getId() {
        return key;
    }

    /** The option the account has chosen. */
    public boolean getPref() {
        return enabled;
    }

    /** The option's code. */
    public String getTag() {
        return value == null ? "" : value;
    }
}
