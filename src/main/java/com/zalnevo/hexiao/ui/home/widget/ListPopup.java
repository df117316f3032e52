/*
 * Shows a white, focusable popup at the centre of an activity's window, with one text row for each
 * added item. Builder collects item ids and labels in order. build then creates the popup and a
 * vertical layout of rows, and a click on a row passes that row's id to the listener. The listener
 * is read at click time, so it may be set after build.
 */
package com.zalnevo.hexiao.ui.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 居中显示的列表菜单, 点击条目时回调该条目的what
 */
public class ListPopup extends PopupWindow {
    private final Context context;
    private OnListPopupItemClickListener onListPopupItemClickListener;

    private ListPopup(Context context, LinearLayout content) {
        // Sized to wrap its rows, and focusable so it receives key events.
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener listener) {
        onListPopupItemClickListener = listener;
    }

    public void showPopupWindow() {
        // context must be an Activity, because its window's decor view anchors the popup; any
        // other Context throws ClassCastException here.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int what);
    }

    public static class Builder {
        private final Context context;
        /**
         * Parallel lists: index i of whats and texts describe the same row, and addItem keeps them
         * aligned by appending to both.
         */
        private final List<Integer> whats = new ArrayList<>();
        private final List<String> texts = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(int what, String text) {
            whats.add(what);
            texts.add(text);
            return this;
        }

        public ListPopup build() {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            final ListPopup popup = new ListPopup(context, content);
            for (int i = 0; i < whats.size(); i++) {
                // Captured per row so each click reports its own id. Rows added as (1, "a") and
                // then (7, "b") report 1 and 7.
                final int what = whats.get(i);
                TextView item = new TextView(context);
                item.setText(texts.get(i));
                item.setTextColor(Color.BLACK);
                item.setTextSize(20);
                item.setPadding(40, 24, 40, 24);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popup.onListPopupItemClickListener != null) {
                            popup.onListPopupItemClickListener.onItemClick(what);
                        }
                    }
                });
                content.addView(item);
            }
            return popup;
        }
    }
}
