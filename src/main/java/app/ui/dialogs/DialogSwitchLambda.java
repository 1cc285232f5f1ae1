/*
 * Replays one of three composables from a single class, chosen by an integer kind: the dialog
 * content with a Function0 payload, the profile content with an AccountRepository payload, or the
 * bookings content with a Modifier payload. Every branch applies the same adjustment to the one
 * captured word: bit 0 is set, then updateChangedFlags runs. A payload of the wrong type for its
 * kind fails at the cast.
 */
package app.ui.dialogs;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.account2.AccountRepository;

import fr.quarevan.app.ui.module.booking.bookings.UserListUiMapper;

import app.profile.ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogSwitchLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    /**
     * The constructor takes the flags first and then the kind and payload, which differs from the
     * field order.
     */
    public DialogSwitchLambda(int changedFlags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    // The kind selects which composable is restarted and how the payload is cast.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0:
                Composer dialogComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // DialogContent takes the flag word first and the payload last, the reverse of the
                // other two branches.
                DialogsKt.DialogContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), dialogComposer, (Function0)payload);
                return Unit.INSTANCE;
            case 1:
                Composer profileComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Captured flags 4 go into updateChangedFlags as 5; the same holds in every
                // branch.
                int profileChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileScreenKt.profileContent((AccountRepository)payload, profileComposer, profileChanged);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here.
            default:
                Composer bookingsComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int bookingsChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UserListUiMapper.Content((Modifier)payload, bookingsComposer, bookingsChanged);
                return Unit.INSTANCE;
        }
    }
}
