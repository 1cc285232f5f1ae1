/*
 * Captures every argument of one TextFieldKt.TextField call so the call can be run again as a
 * Function2 of composer and changed flags. The constructor, the fields and the call all keep the
 * same order, so adding or moving an argument means changing all three together. All values but
 * the last four ints pass straight through. Those four are handled like the flag words of the
 * other wrappers here: three go through updateChangedFlags and the last is passed raw.
 */
package app.compose.form;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;

import androidx.compose.material.TextFieldColors;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
   public final String label;
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final String hint;
   public final boolean enabled;
   public final Function0 onClick;
   public final CounterState state;
   public final SupportingText interaction;
   public final String supportingText;
   public final boolean singleLine;
   public final String value;
   public final boolean readOnly;
   /**
    * Go by the types, not the names: textStyle holds KeyboardOptions, keyboardOptions holds
    * KeyboardActions, visualTransformation holds a TextStyle and keyboardActions holds a
    * VisualTransformation.
    */
   public final KeyboardOptions textStyle;
   public final KeyboardActions keyboardOptions;
   public final TextStyle visualTransformation;
   public final VisualTransformation keyboardActions;
   public final TextFieldColors textFieldShape;
   public final float minHeight;
   public final float maxHeight;
   public final boolean isError;
   public final float elevation;
   public final Function2 trailingContent;
   public final int minLines;
   public final int maxLines;
   public final int imeAction;
   public final int flags;

   /**
    * Each parameter goes unchanged into the same-named field with no checks, so a null passed here
    * is handed on to TextField as it is.
    */
   public FormFieldContent(String label, Function1 onValueChange, Modifier modifier, String hint, boolean enabled, Function0 onClick, CounterState state, SupportingText interaction, String supportingText, boolean singleLine, String value, boolean readOnly, KeyboardOptions textStyle, KeyboardActions keyboardOptions, TextStyle visualTransformation, VisualTransformation keyboardActions, TextFieldColors textFieldShape, float minHeight, float maxHeight, boolean isError, float elevation, Function2 trailingContent, int minLines, int maxLines, int imeAction, int flags) {
      this.label = label;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.hint = hint;
      this.enabled = enabled;
      this.onClick = onClick;
      this.state = state;
      this.interaction = interaction;
      this.supportingText = supportingText;
      this.singleLine = singleLine;
      this.value = value;
      this.readOnly = readOnly;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.visualTransformation = visualTransformation;
      this.keyboardActions = keyboardActions;
      this.textFieldShape = textFieldShape;
      this.minHeight = minHeight;
      this.maxHeight = maxHeight;
      this.isError = isError;
      this.elevation = elevation;
      this.trailingContent = trailingContent;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.imeAction = imeAction;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only minLines gets bit 0 set before updateChangedFlags, as in the single-flag wrappers;
      // maxLines and imeAction are adjusted without it. For example, minLines 0 becomes
      // updateChangedFlags(1).
      int updatedMinLines = RecomposeScopeImplKt.updateChangedFlags(this.minLines | 1);
      int updatedMaxLines = RecomposeScopeImplKt.updateChangedFlags(this.maxLines);
      int updatedImeAction = RecomposeScopeImplKt.updateChangedFlags(this.imeAction);
      // The composer argument is cast to Composer, invoke's changed argument is unused, and flags
      // is passed last without updateChangedFlags.
      TextFieldKt.TextField(this.label, this.onValueChange, this.modifier, this.hint, this.enabled, this.onClick, this.state, this.interaction, this.supportingText, this.singleLine, this.value, this.readOnly, this.textStyle, this.keyboardOptions, this.visualTransformation, this.keyboardActions, this.textFieldShape, this.minHeight, this.maxHeight, this.isError, this.elevation, this.trailingContent, (Composer)composer, updatedMinLines, updatedMaxLines, updatedImeAction, this.flags);
      return Unit.INSTANCE;
   }
}
