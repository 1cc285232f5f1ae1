/*
 * Flips one state of a MaterialButton on each dialog click. Item 0 toggles the icon, item 1
 * toggles enabled and item 2 toggles selected.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonClickHandler implements DialogInterface.OnClickListener {

    public final MaterialButton button;

    public DialogButtonClickHandler(MaterialButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MaterialButton button = this.button;
        // which is the index of the chosen list item
        switch (which) {
            case 1: {
                button.setEnabled(!button.isEnabled());
                return;
            }
            case 2: {
                button.setSelected(!button.isSelected());
                return;
            }
            // Any which outside 0 to 2 matches no case, so the button is left unchanged.
            case 0: {
                // The icon toggle checks for a current icon: an existing icon is cleared, and
                // otherwise the resource id below is applied.
                if (button.getIcon() != null) {
                    button.setIcon(null);
                }
                else {
                    button.setIconResource(2131232357);
                }
            }
        }
    }
}
