/*
 * Two no-argument callbacks, one for each of the left and right buttons.
 */
package com.zalnevo.hexiao.internal.widget.dialog;

public interface ConfirmDialogListener {
    void onDialogLeftClick();

    void onDialogRightClick();
}
