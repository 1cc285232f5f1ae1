package fr.quarevan.app.data.db.model;

/**
 * Base of the two-part association rows: a row links a first entity (column first_id) to a second
 * one (column second_id), and its id is the two ids joined in that order.
 *
 * @param <F> The type of the first entity.
 * @param <S> The type of the second entity.
 */
public abstract class AssociationOrmLite<F extends EntityOrmLite, S extends EntityOrmLite> extends EntityOrmLite {

    public static final String COLUMN_FIRST_ID = "first_id";
    public static final String COLUMN_SECOND_ID = "second_id";

    /**
     * No-arg constructor required by ORMLite to build rows from queries.
     */
    public AssociationOrmLite() {
    }

    /**
     * For example, ids "u1" and "p2" give the id "u1p2". A null argument throws
     * NullPointerException.
     */
    public AssociationOrmLite(final F first, final S second) {
        super(first.getId() + second.getId());
    }
}
