/*
 * Click handler that turns the held model's id into a WarningId and hands it to the report
 * callback.
 */
package app.rennenia;

import app.model.WarningId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorReportAction implements Function0 {

    public final Function1 onReport;

    public final InterstitialUiModel state;

    public ErrorReportAction(Function1 onReport, InterstitialUiModel state) {
        this.onReport = onReport;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The id is read on each invoke rather than at construction.
        String id = state.getId().getValue();
        WarningId warningId = new WarningId(id);
        onReport.invoke(warningId);
        return Unit.INSTANCE;
    }
}
