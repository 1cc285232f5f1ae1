package crash.report;

/**
 * b ignores its flag and never registers or changes anything.
 */
public final class NoopListener implements F5.e_2.a_2 {
	@Override
	public final void b(boolean enabled) {

		// Only reads the shared config instance.
		ReportConfig Config = ReportConfig.INSTANCE;
	}
}
