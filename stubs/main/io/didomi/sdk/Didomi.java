package io.didomi.sdk;

import android.app.Application;
import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi), which no registry here serves. It
 * shows no notice and no preferences screen and reaches no server: it keeps what it is given
 * (the initialize parameters, the listeners, how often the preferences were asked for) and the
 * user's status, which gives consent to no vendor until setUserStatus sets it (the choice the
 * user would make on the preferences screen). Only the members the app calls.
 */
public class Didomi {

    private static Didomi instance;

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    private volatile boolean ready;
    private Application application;
    private DidomiInitializeParameters parameters;
    private volatile UserStatus userStatus = new UserStatus(Collections.<String>emptySet(), Collections.<String>emptySet());
    private volatile boolean userStatusPartial = true;
    private volatile boolean preferencesShown;
    private int preferencesShowCount;
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    /** Keeps the parameters and becomes ready: the callbacks given to onReady run now. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        List<DidomiCallable> pending;
        synchronized (this) {
            this.application = application;
            this.parameters = parameters;
            ready = true;
            pending = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (DidomiCallable callable : pending) {
            callable.call();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Runs the callable now if the SDK is ready, else once initialize is called. */
    public void onReady(DidomiCallable callable) {
        synchronized (this) {
            if (!ready) {
                readyCallbacks.add(callable);
                return;
            }
        }
        callable.call();
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    /** True until a status is set: the user has not chosen for every vendor yet. */
    public boolean isUserStatusPartial() {
        return userStatusPartial;
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** No screen: it records that the preferences are open, until setUserStatus closes them. */
    public void showPreferences(FragmentActivity activity) {
        synchronized (this) {
            preferencesShown = true;
            preferencesShowCount++;
        }
    }

    /**
     * The user's choice: consent for the enabled vendor ids, none for the disabled ones. The
     * listeners hear the change, then, if the preferences were open, their closing.
     */
    public void setUserStatus(Set<String> enabledVendorIds, Set<String> disabledVendorIds) {
        boolean wasShown;
        synchronized (this) {
            Set<String> disabled = new LinkedHashSet<>(disabledVendorIds);
            disabled.removeAll(enabledVendorIds);
            userStatus = new UserStatus(new LinkedHashSet<>(enabledVendorIds), disabled);
            userStatusPartial = false;
            wasShown = preferencesShown;
            preferencesShown = false;
        }
        for (EventListener listener : listeners) {
            listener.consentChanged(new ConsentChangedEvent());
        }
        if (wasShown) {
            for (EventListener listener : listeners) {
                listener.hidePreferences(new HidePreferencesEvent());
            }
        }
    }

    public synchronized Application getApplication() {
        return application;
    }

    public synchronized DidomiInitializeParameters getParameters() {
        return parameters;
    }

    public boolean isPreferencesShown() {
        return preferencesShown;
    }

    public synchronized int getPreferencesShowCount() {
        return preferencesShowCount;
    }

    public List<EventListener> getEventListeners() {
        return new ArrayList<>(listeners);
    }
}
