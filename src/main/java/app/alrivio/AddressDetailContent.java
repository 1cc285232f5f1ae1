package app.alrivio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.SearchUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one AddressDetailContent call so the composable can run again with the
 * same inputs whenever a composer is supplied.
 */
public final class AddressDetailContent implements Function2 {
    public final fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel;

    public final SearchUiModel callbacks;

    public final fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailScreen.ScreenState screenState;

    public final AlriVioScreenActions dialogState;
    public final Modifier modifier;
    public final int flags;

    public AddressDetailContent(int flags, Modifier modifier, fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailScreen.ScreenState screenState, fr.quarevan.app.ui.module.user.addresses.detail.UserAddressUiModel viewModel, AlriVioScreenActions dialogState, SearchUiModel callbacks) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.screenState = screenState;
        this.dialogState = dialogState;
        this.modifier = modifier;
        this.flags = flags;


    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an Composer and the second an Integer, or the casts throw. The
        // Integer's value is never forwarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 always sets the lowest bit before the value goes to RecomposeScopeImplKt.a; for example, 6
        // becomes 7 and 7 stays 7.
        fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailComposables.AddressDetailContent(modifier, screenState, viewModel, dialogState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
