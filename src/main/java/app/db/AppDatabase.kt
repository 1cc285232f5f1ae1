package app.db

/** The legacy ORMLite database under the name ServiceFactory2 gives it: its open helper base. */
typealias AppDatabase = UserListAction

/** The open helper DatabaseHolder opens: the one with the migration steps. */
typealias DatabaseInstance = DatabaseMigration
