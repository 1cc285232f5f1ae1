/*
 * Resets the view model's accountDeleting value to false. It then builds a D_2 from the view
 * model's context, calls e, d and c on it, and calls send on what a() returns.
 */
package personaldata;

import i2.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalDataDeleteAccountFunction implements Function1 {
    public final PersonalDataViewModel viewModel;

    public PersonalDataDeleteAccountFunction(PersonalDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any throwable, including a ClassCastException from the Unit cast, leaves through
        // sneakyThrow unchanged, so callers see the original exception type.
        try {
            Unit unit = (Unit) obj;
            PersonalDataViewModel personalDataViewModel = this.viewModel;
            personalDataViewModel.accountDeleting.k(Boolean.FALSE);
            D_2 builder = new D_2(personalDataViewModel.context);
            builder.e();
            D_2.d(builder);
            builder.c();
            builder.a().send();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast have no effect at runtime, so the throwable is thrown as it is
        // and the method never returns normally.
        throw (T) thrown;
    }
}
