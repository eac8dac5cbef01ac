/*
 * Detects the soft keyboard by watching the global layout of one view. On each layout pass it
 * compares the root view's height with the visible window frame, and a gap above the threshold
 * counts as the keyboard. A shown flag makes listeners hear only transitions, not every layout
 * pass. Static helpers show or hide the keyboard through InputMethodManager.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.LinkedList;
import java.util.List;

public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private boolean keyboardShown;
    /**
     * The default is 100 pixels; the constructors pass -1 to keep it.
     */
    private int threshold = 100;
    private int keyboardHeight;

    public KeyboardHelper(View view) {
        this(view, false, -1);
    }

    public KeyboardHelper(View view, int threshold) {
        this(view, false, threshold);
    }

    /**
     * keyboardShown sets the starting state, so passing true means the first event a listener can
     * get is onKeyboardHidden.
     */
    public KeyboardHelper(View view, boolean keyboardShown, int threshold) {
        this.view = view;
        this.keyboardShown = keyboardShown;
        if (threshold != -1) {
            this.threshold = threshold;
        }
        // Registering in the constructor starts detection at once; this class has no method that
        // unregisters it.
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private final List<KeyboardListener> listeners = new LinkedList<>();

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // Example: root height 2000 and a visible frame from 0 to 1200 give 800, which is above
        // the default 100, so the keyboard counts as shown.
        int keyboardHeight = view.getRootView().getHeight() - (rect.bottom - rect.top);
        // A gap exactly equal to threshold changes nothing in either direction, so the state holds
        // at the boundary.
        if (!keyboardShown && keyboardHeight > threshold) {            // 软件盘显示
            keyboardShown = true;
            notifyKeyboardShown(keyboardHeight);
        } else if (keyboardShown && keyboardHeight < threshold) {      // 软键盘隐藏
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        // Null entries in the list are skipped rather than failing the loop.
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public static void showKeyboard(Context context, View editView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editView, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboard(Context context, View editView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
    }

}
