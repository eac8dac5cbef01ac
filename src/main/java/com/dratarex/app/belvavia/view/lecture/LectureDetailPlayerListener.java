/*
 * Adapts VPPlayer callbacks to the lecture detail screen and reads the static
 * LectureDetailActivity.currentTopic on each call instead of keeping its own topic. It writes
 * playback state into activity fields and switches orientation on seek and on play end. It opens
 * dialogs when a trial ends or login is needed; their answers go to PlayerRefreshDialogListener
 * and LectureDetailLoginDialogListener.
 */
package com.dratarex.app.belvavia.view.lecture;

import static com.dratarex.app.belvavia.view.lecture.LectureDetailActivity.currentTopic;

import android.annotation.SuppressLint;

import app.belvavia.core.common.constant.TopicType;
import app.ui.dialog.ConfirmCancelDialog;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.vp.android.view.VPPlayer;

class LectureDetailPlayerListener implements VPPlayer.VideoPlayCallback {
  final LectureDetailActivity activity;

  LectureDetailPlayerListener(LectureDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPlayStart() {

  }

  @Override
  public void onPlayPause() {

  }

  @Override
  public void onSeek(int state) {
    // Audio topics show the t_lec_audionotsupport toast and keep the current orientation. Other
    // types save the position in lastPosition and go landscape. With no topic, nothing happens.
    Topic topic = currentTopic;
    if (topic != null) {
      if (topic.getType() == TopicType.TYPE_AUDIO) {
        activity.showShortToast(activity.getResources().getString(R.string.t_lec_audionotsupport));
        return;
      }
      activity.lastPosition = state;
      activity.enterLandscape();
    }

  }

  @Override
  public void setPlayPosition(int state) {
    // Only stores the position. LectureDetailSeekListener seeks the player to it when its dialog
    // is confirmed.
    activity.pendingState = state;
  }

  @Override
  public int getTryLookTime() {
    // With no topic, the last stored trialState is returned, so a value from an earlier topic can
    // carry over.
    if (currentTopic != null) {
      activity.trialState = currentTopic.getTrylookTime();
    }
    return activity.trialState;
  }

  @Override
  @SuppressLint("StringFormatMatches")
  public void onTryLookEnd() {
    if (activity.trialState <= 0 || currentTopic == null) {
      return;
    }
    String actionName;
    if (currentTopic.getType() == TopicType.TYPE_AUDIO) {
      actionName = activity.getResources().getString(R.string.vp_video_listen);
    } else {
      actionName = activity.getResources().getString(R.string.vp_video_look);
    }

    // Score wins over gold. For example, gold 10 and score 20 give the score text and the
    // t_lec_duihuan label. With neither, actionValue stays empty and actionLabel keeps any earlier
    // value.
    String actionValue = "";
    if (currentTopic.getGold() > 0) {
      actionValue = currentTopic.getGold() + activity.getResources().getString(R.string.yun_bean);
      activity.actionLabel = activity.getResources().getString(R.string.t_lec_buy);
    }
    if (currentTopic.getNeedScore() > 0) {
      actionValue = currentTopic.getNeedScore() + activity.getResources().getString(R.string.score);
      activity.actionLabel = activity.getResources().getString(R.string.t_lec_duihuan);
    }
    ConfirmCancelDialog dialog = new ConfirmCancelDialog(activity,new PlayerRefreshDialogListener(this));
    dialog.setBackDismissable(false);
    dialog.setMessage(activity.getResources().getString(R.string.t_lect_askbytryview, actionName, actionValue, activity.actionLabel));
    dialog.setCancelText(activity.getResources().getString(R.string.cancel));
    dialog.setConfirmText(activity.actionLabel);
    dialog.show();
  }

  @Override
  public boolean canPlay() {
    Topic topic = currentTopic;
    // Only paid topics, those with gold above zero, need a logged-in user.
    if (topic != null && topic.getGold() > 0) {
      return UserManager.getInstance().isLoggedIn();
    }
    return true;
  }

  @Override
  public void onPlayEnd(int state) {
    activity.enterPortrait();
  }

  @Override
  public void onLoginRequired() {
    ConfirmCancelDialog dialog = new ConfirmCancelDialog(activity,new LectureDetailLoginDialogListener(this));
    dialog.setMessage(activity.getResources().getString(R.string.t_lec_asklogin));
    dialog.setCancelText(activity.getResources().getString(R.string.cancel));
    dialog.setConfirmText(activity.getResources().getString(R.string.confirm));
    dialog.show();
  }
}
