/*
 * Base activity that builds its screen in a fixed order. onCreate requests no title, inflates the
 * layout from bindLayout(), applies system UI flags from three private settings, sets the content
 * and binds ButterKnife, then calls initView and doBusiness. Only after all of that succeeds is
 * the activity added to AtyContainer; onDestroy dismisses the loading dialog and removes it again.
 * Its public toast, context and loading methods have the same signatures as BaseView, so
 * subclasses can implement that interface with no extra code.
 */
package com.zalnevo.hexiao.internal.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnevo.hexiao.global.common.AtyContainer;
import com.zalnevo.hexiao.internal.widget.dialog.LoadingDialog;

public abstract  class BaseActivity extends AppCompatActivity {

    /** View 根布局 **/
    protected View contentView;

    /** 判断是否全屏 **/
    private boolean isFullScreen = true;

    /** 判断是否是沉浸式状态栏 **/
    private boolean isSteepStatusBar = false;

    /** 是否隐藏导航栏 **/
    private boolean isNavigationBarHide = false;

    /**
     * 获取ContentView视图
     * @return ContentView视图
     */
    public abstract int bindLayout();

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化View相关的
     * @param savedInstanceState 存储数据
     * @param contentView ContentView
     */
    public abstract void initView(Bundle savedInstanceState, View contentView);

    /**
     * 处理具体的业务
     * @param mContext 上下文
     */
    public abstract void doBusiness(Context mContext);

    /**
     * View生命周期开始
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before any content is set, which is why it runs ahead of super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // An exception from inflation or a subclass hook fails the start, before the activity is
        // registered with AtyContainer below.
        try {
            // Inflated with no parent; setContentView(View) then sizes the root to match its
            // parent and ignores the root's own layout params.
            contentView = LayoutInflater.from(this).inflate(bindLayout(), null);

            if (isFullScreen) {//全屏
                View decorView = getWindow().getDecorView();
                // Without an immersive flag, the system clears these flags and shows the bars
                // again on the first touch.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }

            if (isNavigationBarHide) {//隐藏顶部和底部
                final int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                contentView.setSystemUiVisibility(uiOptions);
            }

            // The translucent flags exist only from KitKat onward, hence the version check.
            if (isSteepStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//沉浸式状态栏样式
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            setContentView(contentView);
            // Binding must follow setContentView so the views can be found, and must precede
            // initView so bound fields are already set when it runs.
            ButterKnife.bind(this);
            initView(savedInstanceState, contentView);
            doBusiness(this);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AtyContainer.getInstance().addActivity(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * 显示一个Toast(文本形式)
     * @param toast toast
     */
    public void showToast(String toast) {
        ToastUtils.showShort(toast);
    }

    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    /**
     * 加载View
     * @param show show
     */
    public void showLoadingView(boolean show) {
        if(show)
            LoadingDialog.show(this);
        else
            LoadingDialog.dismiss(this);
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so that a dialog shown through showLoadingView does not
        // outlive its activity.
        LoadingDialog.dismiss(this);
        super.onDestroy();
        AtyContainer.getInstance().removeActivity(this);
    }
}
