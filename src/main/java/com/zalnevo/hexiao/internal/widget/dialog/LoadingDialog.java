/*
 * Shows a loading indicator: an AlertDialog whose content is a LoadingView, created and tracked
 * through the static show and dismiss methods. A single static soft reference holds the most
 * recently shown dialog, and show first runs dismiss on any tracked one before tracking the new
 * instance. dismiss looks at the tracked dialog's context to decide whether to close it, only drop
 * the reference, or leave it as it is. setOnDismissListener also drops the reference.
 */
package com.zalnevo.hexiao.internal.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.internal.base.BaseActivity;
import com.zalnevo.hexiao.internal.widget.LoadingView;

import java.lang.ref.SoftReference;

public class LoadingDialog extends AlertDialog {

    /**
     * Soft, so the garbage collector may reclaim the dialog under memory pressure; null means no
     * dialog is tracked. It is shared by all instances.
     */
    private static SoftReference<LoadingDialog> mReference = null;

    protected LoadingDialog(Context context) {
        super(context);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreate runs during the first show() call.
        View view = new LoadingView(getContext());
        setContentView(view);
    }

    public static LoadingDialog show(Context context) {
        // Defaults to cancelable and no cancel listener.
        return show(context, true, null);
    }

    public static LoadingDialog show(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // force is true, so a tracked dialog on a context that is not a BaseActivity is closed
        // whatever context shows the new one.
        dismiss(context, true);
        LoadingDialog dialog = new LoadingDialog(context, R.style.Dialog_Loading);
        // Replaces whatever the reference held; a previous dialog that dismiss did not close can
        // no longer be reached through the static methods.
        mReference = new SoftReference<LoadingDialog>(dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Drops the static reference even when it points at another dialog, so neither dismiss
        // overload can reach the dialog that was tracked.
        mReference = null;
    }

    public static void dismiss(Context context) {
        dismiss(context, true);
    }

    public static void dismiss(Context context, boolean force) {
        // With nothing tracked, both overloads return without effect.
        if (mReference != null) {
            LoadingDialog loadingDialog = mReference.get();
            // The collector cleared the soft reference, so there is nothing left to close.
            if (loadingDialog == null) {
                mReference = null;
            } else if (loadingDialog.getContext() == null) {
                mReference = null;
            } else if (loadingDialog.getContext() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) loadingDialog.getContext();
                // isDestroyed exists only from API 17, so older devices check isFinishing instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        mReference = null;
                    }
                } else {
                    if (activity.isFinishing()) {
                        mReference = null;
                    }
                }
            } else if (force) { // 强制关闭
                loadingDialog.dismiss();
                mReference = null;
            } else {
                // Identity comparison: dismiss(activityA, false) leaves a dialog shown from
                // activityB open and still tracked.
                if (loadingDialog.getContext() == context) { // 非强制关闭且同一个级别
                    loadingDialog.dismiss();
                    mReference = null;
                }
            }
        }
    }
}
