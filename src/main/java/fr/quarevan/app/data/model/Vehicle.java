package fr.quarevan.app.data.model;

/**
 * Vehicle model
 */
@Deprecated
public class Vehicle extends AbsModelEntity {

    /**
     * The model of the vehicle
     */
    public String model;

    /**
     * The license plate
     */
    public String plate;

    /**
     * The year of construction of the vehicle
     */
    public int year;

    /**
     * Maximum seats
     */
    public int seats;

    /**
     * @param key the key
     */
    public Vehicle(final String key) {
        // model and plate start null, year and seats start at 0; nothing here validates them.
        super(key);
    }
}
