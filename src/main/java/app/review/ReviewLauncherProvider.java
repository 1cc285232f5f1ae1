package app.review;

import app.review2.ReviewLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands out the app's store review launcher. */
public final class ReviewLauncherProvider implements Factory {
    public final Provider<ReviewLauncher> launcherProvider;

    public ReviewLauncherProvider(Provider<ReviewLauncher> launcherProvider) {
        this.launcherProvider = launcherProvider;
    }

    @Override
    public final Object get() {
        return this.launcherProvider.get();
    }
}
