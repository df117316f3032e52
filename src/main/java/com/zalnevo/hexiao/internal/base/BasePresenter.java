/*
 * Presenter contract whose single method, destroy(), is its teardown hook.
 */
package com.zalnevo.hexiao.internal.base;

public interface BasePresenter {
    void destroy();
}
