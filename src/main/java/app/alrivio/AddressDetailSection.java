package app.alrivio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.SearchUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one AddressDetailSection call so the composable can run again with the
 * same inputs whenever a composer is supplied.
 */
public final class AddressDetailSection implements Function2 {
    public final fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel;
    public final SearchUiModel callbacks;
    public final fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailScreen.ScreenState screenState;
    public final Modifier modifier;
    public final AlriVioScreenActions dialogState;
    public final int flags;

    public AddressDetailSection(int flags, Modifier modifier, fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailScreen.ScreenState screenState, fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel, AlriVioScreenActions dialogState, SearchUiModel callbacks) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.screenState = screenState;
        this.modifier = modifier;
        this.dialogState = dialogState;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an Composer and the second an Integer, or the casts throw. The
        // Integer's value is never forwarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 always sets the lowest bit before the value goes to RecomposeScopeImplKt.a; for example, 2
        // becomes 3 and 3 stays 3.
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailSection(modifier, screenState, viewModel, dialogState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
