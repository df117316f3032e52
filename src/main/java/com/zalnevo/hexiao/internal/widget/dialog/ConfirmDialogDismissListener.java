/*
 * One no-argument callback, onDialogDismiss, for code reacting to a dismissal.
 */
package com.zalnevo.hexiao.internal.widget.dialog;

public interface ConfirmDialogDismissListener {
    void onDialogDismiss();
}
