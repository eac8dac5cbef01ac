/*
 * Callback for an expired session; BaseActivity responds with a toast and the login screen.
 */
package app.ui.base;

/**
 * @desc : 会话监听
 */

public interface SessionListener {
    void onSessionExpired();
}
