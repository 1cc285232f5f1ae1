package app.login;

import dao.OptionAvailabilityDao;
import app.db.DatabaseMigration;
import app.log.Logger;

import fr.quarevan.app.data.db.model.OptionAvailabilityOrmLite;
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment;

// kind 0 builds the login fragment, kind 1 the option availability DAO
public final class SwitchProvider implements Vb.e_2 {
    public final int kind;
    public final fk.a_2 primary;
    public final fk.a_2 secondary;

    /**
     * The view model provider is handed to the fragment as is. get() is not called on it here.
     */
    public SwitchProvider(LoginViewModelProvider secondary, fk.a_2 primary) {
        this.kind = 0;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * primary must yield the Logger and secondary the DatabaseMigration, or the casts in get()
     * fail.
     */
    public SwitchProvider(fk.a_2 primary, fk.a_2 secondary) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Logger logger = (Logger) this.primary.get();
                return new LoginFragment((LoginViewModelProvider) this.secondary, logger);
            }
            // Any kind other than 0 lands here, although only 1 is ever set.
            default: {
                Logger logger = (Logger) this.primary.get();
                DatabaseMigration databaseMigration = (DatabaseMigration) this.secondary.get();
                return new OptionAvailabilityDao(logger, OptionAvailabilityOrmLite.class, databaseMigration);
            }
        }
    }
}
