/*
 * Contract a presenter's view fulfils: toasts, a Context and a loading indicator toggle.
 */
package com.zalnevo.hexiao.internal.base;

import android.content.Context;

/**
 * 基础view接口
 */
public interface BaseView {
    void showToast(String toast);
    void showToast(int resId);
    Context getContext();
    void showLoadingView(boolean isShow);
}
