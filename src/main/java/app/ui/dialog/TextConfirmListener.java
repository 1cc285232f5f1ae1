/*
 * Dialog button listener that sends the text typed into an EditText, tagged with the dialog's id,
 * to a callback as a UiEvent.TextConfirm.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class TextConfirmListener implements DialogInterface.OnClickListener {
  public final EditText input;
  public final DialogState dialogState;
  public final Function1 callback;

  public TextConfirmListener(EditText editText, DialogState dialogState, Function1 function1) {
    this.input = editText;
    this.dialogState = dialogState;
    this.callback = function1;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Editable text = this.input.getText();
    // When the Editable is null, the event carries null rather than an empty string. The clicked
    // button index is not consulted.
    String string = text != null ? text.toString() : null;
    app.ui.dialog.DialogState dialogState = this.dialogState;
    app.ui.dialog.UiEvent.TextConfirm textConfirm = new app.ui.dialog.UiEvent.TextConfirm(dialogState.id, string);
    this.callback.invoke(textConfirm);
  }
}
