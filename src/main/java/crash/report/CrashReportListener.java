/*
 * When called with true while CrashReportSettings.isEnabled() holds, hands new H5 objects for the
 * CrashReport, ErrorReport and AnrReport kinds to F5.e_2.a. Called with false, it does nothing.
 */
package crash.report;

public final class CrashReportListener implements F5.e_2.a_2 {
	@Override
	public final void b(boolean enabled) {

		ReportConfig Config = ReportConfig.INSTANCE;
		if (enabled) {
			if (CrashReportSettings.isEnabled()) {
				F5.e_2 manager = F5.e_2.a;
				F5.e_2.a(new H5.d_2(), F5.e_2.b_2.CrashReport);
				F5.e_2.a(new H5.e_2(), F5.e_2.b_2.ErrorReport);
				F5.e_2.a(new H5.f_2(), F5.e_2.b_2.AnrReport);
			}
		}
	}
}
