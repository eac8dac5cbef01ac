/*
 * Turns a single boolean permission result for the chat function fragment into an action. True
 * notifies the fragment's listener, and false shows a long toast asking for microphone permission.
 */
package com.dratarex.app.belvavia.view.advisory;

import io.reactivex.functions.Consumer;

class ChatVoicePermissionConsumer implements Consumer<Boolean> {
    final ChatFunctionFragment fragment;

    ChatVoicePermissionConsumer(final ChatFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // With no listener set, a granted result has no effect.
            if (fragment.listener != null) {
                fragment.listener.onVideoRequested();
            }
        } else {
            fragment.showLongToast("发送语音需要您开启麦克风权限");
        }
    }
}
