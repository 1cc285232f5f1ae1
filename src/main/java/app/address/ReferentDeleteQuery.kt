package app.address

class ReferentDeleteQuery(database: s2.r_2) : s2.v_2(database) {

    @Override
    override fun b(): String {
        // Deletes every row for the bound user id; when nothing matches, nothing is deleted.
        return "DELETE FROM referent WHERE ? = referent_user_id"
    }
}
