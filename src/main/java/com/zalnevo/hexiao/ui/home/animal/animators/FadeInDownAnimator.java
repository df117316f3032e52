/*
 * Handles add animations here and leaves removals, moves and changes to DefaultItemAnimator.
 * animateAdd presets an item and queues it in pendingAdditions. runPendingAnimations moves each
 * queued item into additions and starts its slide and fade. The end listener or endAnimation takes
 * the item out again. isRunning counts both lists, so the final animations-finished signal also
 * waits for these items.
 */
package com.zalnevo.hexiao.ui.home.animal.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表新增的条目从上方下移并淡入, 时长为设置的addDuration; 其它变化同DefaultItemAnimator
 */
public class FadeInDownAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> additions = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ends any earlier animation on this holder so it is not queued twice.
        endAnimation(holder);
        // Starts a quarter of the row height above its place, for example -25 pixels for a
        // 100-pixel row, fully transparent.
        holder.itemView.setTranslationY(-holder.itemView.getHeight() * .25f);
        holder.itemView.setAlpha(0);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdditions) {
            additions.add(holder);
            ViewCompat.animate(holder.itemView).translationY(0).alpha(1)
                    .setDuration(getAddDuration())
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            dispatchAddStarting(holder);
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                            // A cancelled animation snaps the view to its final position and full
                            // opacity.
                            view.setTranslationY(0);
                            view.setAlpha(1);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // Clears the listener so later animations on this recycled view do not
                            // call back for this holder.
                            ViewCompat.animate(view).setListener(null);
                            additions.remove(holder);
                            dispatchAddFinished(holder);
                            // Only the last running animation of any kind reports that all
                            // animations are finished.
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }).start();
        }
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewCompat.animate(item.itemView).cancel();
        // Only queued items are reset here. An item that is already animating is stopped by the
        // cancel above.
        if (pendingAdditions.remove(item)) {
            item.itemView.setTranslationY(0);
            item.itemView.setAlpha(1);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because endAnimation removes entries from pendingAdditions, and
        // finishing animations remove entries from additions.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(additions)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !additions.isEmpty() || super.isRunning();
    }
}
