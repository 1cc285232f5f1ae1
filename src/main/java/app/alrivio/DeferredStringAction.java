/*
 * Holds a two-argument callback and a text form field, and runs the callback with that field and
 * an empty string only when invoked.
 */
package app.alrivio;

import app.form.AddressField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredStringAction implements Function0 {
    public final Function2 action;
    public final AddressField.FormField.Text target;

    public DeferredStringAction(Function2 function2, AddressField.FormField.Text value) {
        action = function2;
        target = value;
    }

    @Override
    public final Object invoke() {
        // Every call passes the same stored field and an empty string, however often it runs.
        action.invoke(target, "");
        return Unit.INSTANCE;
    }
}
