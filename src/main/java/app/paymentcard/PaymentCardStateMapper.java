/*
 * Maps a PaymentCardPage to a SettingsItem.Page, copying the base URL and HTML body and adding a
 * skip option taken from the view model's state.
 */
package app.paymentcard;

import kotlin.jvm.functions.Function1;

import app.model.PaymentCardPage;

public final class PaymentCardStateMapper implements Function1 {
    public final PaymentCardViewModel viewModel;

    public PaymentCardStateMapper(PaymentCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentCardPage page = (PaymentCardPage) obj;
        String baseUrl = page.baseUrl;
        // The state is read on every invoke, so canSkip true at that moment gives SKIP and false
        // gives NONE.
        SettingsItem.SkipOption skipOption = viewModel.state.getCanSkip() ? SettingsItem.SkipOption.SKIP : SettingsItem.SkipOption.NONE;
        String htmlBody = page.htmlBody;
        return new SettingsItem.Page(baseUrl, htmlBody, skipOption);
    }
}
