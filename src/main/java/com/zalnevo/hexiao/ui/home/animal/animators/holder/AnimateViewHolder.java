package com.zalnevo.hexiao.ui.home.animal.animators.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

/**
 * An additional interface for ViewHolder that provides features for add/remove animations in RecyclerView
 */
public interface AnimateViewHolder {
    /**
     * The listener given to the animate methods reports start, end and cancel of the animation
     * back to the caller.
     */
    void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
