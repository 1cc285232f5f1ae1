/*
 * Implements Window.Callback with methods that each consist of throw null. Throwing null raises
 * NullPointerException, so none of them returns normally. Every method is final, so a subclass
 * cannot replace any of them, and every call that reaches one fails at once.
 */
package app.window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

import java.util.List;

public class WindowCallbackStub implements Window.Callback {

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        // The boolean dispatch methods never produce a result; the exception goes to the caller
        // before any event is examined.
        throw null;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        throw null;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        throw null;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        throw null;
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        // The panel menu callbacks throw the same way, so no menu or panel view is ever created or
        // reported as handled.
        throw null;
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        throw null;
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        throw null;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        throw null;
    }

    @Override
    public final void onPanelClosed(int featureId, @NonNull Menu menu) {
        throw null;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        // Notifications with no return value also throw rather than being ignored.
        throw null;
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, @NonNull Menu menu) {
        throw null;
    }

    @Override
    public final void onProvideKeyboardShortcuts(
        List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        throw null;
    }

    @Override
    public final boolean onSearchRequested() {
        // Both onSearchRequested overloads throw, so neither reports whether a search started.
        throw null;
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        throw null;
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        throw null;
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        // Attach and detach notifications throw as well, and the exception goes to whatever code
        // sends them.
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        throw null;
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        throw null;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Neither onWindowStartingActionMode overload returns an ActionMode or null; each throws
        // before any mode is created.
        throw null;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        throw null;
    }
}
