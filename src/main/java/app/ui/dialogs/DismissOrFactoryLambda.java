/*
 * Either dismisses a captured dialog host or builds a LoginConfigurationDao over a captured Room
 * database, chosen by an integer kind. The return value is therefore Unit or a DAO, depending on
 * the kind.
 */
package app.ui.dialogs;

import app.address.LoginConfigurationDao;

import fr.quarevan.app.data.db.room.G7RoomDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrFactoryLambda implements Function0 {
    public final int kind;
    public final Object target;

    public DismissOrFactoryLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 dismisses the dialog; any other kind builds the DAO from the database.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((DialogHost)this.target).dismiss();
                return Unit.INSTANCE;
            default:
                // A new DAO is created on every invoke, and nothing is kept between calls.
                return new LoginConfigurationDao((G7RoomDatabase_Impl)this.target);
        }
    }
}
