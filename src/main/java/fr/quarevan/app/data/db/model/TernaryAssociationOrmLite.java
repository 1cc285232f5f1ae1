package fr.quarevan.app.data.db.model;

/**
 * Base of the three-part association rows (columns first_id, second_id and third_id). The subclass
 * builds the id from the three ids.
 *
 * @param <F> The type of the first entity.
 * @param <S> The type of the second entity.
 * @param <T> The type of the third entity.
 */
public abstract class TernaryAssociationOrmLite<F extends EntityOrmLite, S extends EntityOrmLite, T extends EntityOrmLite>
        extends EntityOrmLite {

    public static final String COLUMN_FIRST_ID = "first_id";
    public static final String COLUMN_SECOND_ID = "second_id";
    public static final String COLUMN_THIRD_ID = "third_id";

    /**
     * No-arg constructor required by ORMLite to build rows from queries.
     */
    public TernaryAssociationOrmLite() {
    }

    public TernaryAssociationOrmLite(final String id) {
        super(id);
    }
}
