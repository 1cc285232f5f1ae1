package fr.quarevan.app.ui.module.user.addresses.detail

import androidx.compose.foundation.text.KeyboardOptions
import addressform.AddressFieldState
import addressform.AddressFormActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import formfields.FormFields
import kotlin.Unit
import kotlin.jvm.functions.Function3

class AddressDetailHeaderItem(
    val args: AddressDetailState.Content,
    val navigator: i0.s_2,
    val viewModel: AddressFormActions,
    val address: AddressFieldState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed: skip recomposition.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Same call as AddressInfoItem except the field key (Label) and value (args.label).
            // 27648 holds the changed flags for the arguments, so keep it in step with their
            // order.
            AddressTextField(
                address,
                viewModel.onFieldValueChange,
                viewModel.onFieldFocusChange,
                navigator,
                FormFields.UserAddress.Detail.Label,
                args.label,
                KeyboardOptions(1, 7, 19),
                null,
                p2,
                27648,
            )
        }
    }
}
