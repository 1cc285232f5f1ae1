/*
 * Dialog button listener that reports a cancel: on click it wraps the dialog state's id in a
 * UiEvent.Cancel and passes it to the callback.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class CancelListener implements DialogInterface.OnClickListener {
  public final DialogState dialogState;
  public final Function1 callback;

  public CancelListener(DialogState dialogState, Function1 function1) {
    this.dialogState = dialogState;
    this.callback = function1;
  }

  /**
   * The pressed button index is ignored, and the id is read at click time, not at construction.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    app.ui.dialog.DialogState dialogState = this.dialogState;
    app.ui.dialog.UiEvent.Cancel cancel = new app.ui.dialog.UiEvent.Cancel(dialogState.id);
    this.callback.invoke(cancel);
  }
}
