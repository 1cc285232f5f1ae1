package app.phone.form

import app.ui2.N_2
import app.ui2.Y_2
import app.ui2.t_2

class ContentTransformFactory : (t_2) -> N_2 {

    override fun invoke(localTaxi: t_2): N_2 {
        // The argument is ignored; every call builds the same pair.
        val loyaltyState = Y_2.a(null, 3)
        val taxiState = Y_2.b(null, 3)
        return N_2(loyaltyState, taxiState)
    }
}
