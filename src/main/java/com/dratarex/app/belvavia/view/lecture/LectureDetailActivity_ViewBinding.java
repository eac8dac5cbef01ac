/*
 * Binds the lecture detail layout to LectureDetailActivity's fields and click listeners, and
 * undoes that binding. The constructor looks up each required view in source and casts it where a
 * typed field is needed, then stores it on the target. Each clickable view also gets a private
 * reference and its own debounced listener class, and every one of these listeners calls
 * onViewClicked. unbind nulls the target's fields and then detaches the listeners through the
 * private references. It can run once per instance; a second call throws.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.CircleImageView;
import com.dratarex.vp.android.view.VPPlayer;

public class LectureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. A null value here marks the bindings
   * as already cleared.
   */
  private LectureDetailActivity target;

  /**
   * This and the following private View fields hold each view that got a click listener. They let
   * unbind detach the listeners, including on views such as the chat send, see-file and lecture id
   * views, which have no field on the activity.
   */
  private View titleRightView;

  private View introductionView;

  private View commentsView;

  private View askView;

  private View buyView;

  private View chatMsgView;

  private View chatSendView;

  private View seeFileView;

  private View lectureIdView;

  public LectureDetailActivity_ViewBinding(final LectureDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. findRequiredView fetches it once and castView makes the
    // typed field, then the same untyped reference is saved for unbind and gets the listener. The
    // description strings only feed the error ButterKnife raises when a view is missing or has the
    // wrong type.
    View view;
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain every id
    // looked up in this constructor.
    view = Utils.findRequiredView(source, R.id.ll_title_right_container, "field 'llTitleRightContainer' and method 'onViewClicked'");
    target.llTitleRightContainer = Utils.castView(view, R.id.ll_title_right_container, "field 'llTitleRightContainer'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new TitleRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onViewClicked'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", TextView.class);
    introductionView = view;
    view.setOnClickListener(new IntroductionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.comments, "field 'comments' and method 'onViewClicked'");
    target.comments = Utils.castView(view, R.id.comments, "field 'comments'", TextView.class);
    commentsView = view;
    view.setOnClickListener(new CommentsClickListener(this, target));
    target.doctActor = Utils.findRequiredViewAsType(source, R.id.doct_actor, "field 'doctActor'", CircleImageView.class);
    target.lectureName = Utils.findRequiredViewAsType(source, R.id.lecture_name, "field 'lectureName'", TextView.class);
    target.lectureDesc = Utils.findRequiredViewAsType(source, R.id.lecture_desc, "field 'lectureDesc'", TextView.class);
    target.viewLogo = Utils.findRequiredView(source, R.id.ll_av_logo, "field 'viewLogo'");
    target.tvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'tvPlayTimes'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.viewContentBottom = Utils.findRequiredView(source, R.id.ll_content_area_bottom, "field 'viewContentBottom'");
    target.viewVedioArea = Utils.findRequiredView(source, R.id.ll_vedioview_area, "field 'viewVedioArea'");
    target.inputBar = Utils.findRequiredView(source, R.id.inputBar, "field 'inputBar'");
    // The ask view is stored untyped on the activity, so it needs no castView step before its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.ask, "field 'viewAsk' and method 'onViewClicked'");
    target.viewAsk = view;
    askView = view;
    view.setOnClickListener(new AskClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new BuyClickListener(this, target));
    target.fragmentContiner = Utils.findRequiredViewAsType(source, R.id.fragment_continer, "field 'fragmentContiner'", FrameLayout.class);
    target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_header_cursor, "field 'ivCursor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_chat_msg, "field 'commentsMsg' and method 'onViewClicked'");
    target.commentsMsg = Utils.castView(view, R.id.txt_chat_msg, "field 'commentsMsg'", TextView.class);
    chatMsgView = view;
    view.setOnClickListener(new CommentsMsgClickListener(this, target));
    target.VPPlayer = Utils.findRequiredViewAsType(source, R.id.av_avplayer, "field 'VPPlayer'", VPPlayer.class);
    target.flFileBg = Utils.findRequiredViewAsType(source, R.id.fl_file_bg, "field 'flFileBg'", FrameLayout.class);
    target.fileBg = Utils.findRequiredViewAsType(source, R.id.file_bg, "field 'fileBg'", ImageView.class);
    // The last three clickable views bind only a method, not a field. The private references set
    // here are what keep them reachable so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "method 'onViewClicked'");
    chatSendView = view;
    view.setOnClickListener(new ChatSendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.see_file, "method 'onViewClicked'");
    seeFileView = view;
    view.setOnClickListener(new SeeFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lecture_id, "method 'onViewClicked'");
    lectureIdView = view;
    view.setOnClickListener(new LectureIdClickListener(this, target));
  }

  @Override
  public void unbind() {
    LectureDetailActivity target = this.target;
    // Throws on a second call instead of silently doing nothing, so a double unbind shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so any later unbind call sees the bindings as
    // cleared even if a step below fails.
    this.target = null;

    // Nulls every view field the constructor set on the activity; the views that bind only a
    // method have no field to clear.
    target.txtCaption = null;
    target.llTitleRightContainer = null;
    target.introduction = null;
    target.comments = null;
    target.doctActor = null;
    target.lectureName = null;
    target.lectureDesc = null;
    target.viewLogo = null;
    target.tvPlayTimes = null;
    target.ivType = null;
    target.tvBeans = null;
    target.titleBar = null;
    target.viewContentBottom = null;
    target.viewVedioArea = null;
    target.inputBar = null;
    target.viewAsk = null;
    target.btnBuy = null;
    target.fragmentContiner = null;
    target.ivCursor = null;
    target.commentsMsg = null;
    target.VPPlayer = null;
    target.flFileBg = null;
    target.fileBg = null;

    // Detaching each listener drops the view's hold on the listener, which keeps this binding and
    // the activity in final fields.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    askView.setOnClickListener(null);
    askView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    chatMsgView.setOnClickListener(null);
    chatMsgView = null;
    chatSendView.setOnClickListener(null);
    chatSendView = null;
    seeFileView.setOnClickListener(null);
    seeFileView = null;
    lectureIdView.setOnClickListener(null);
    lectureIdView = null;
  }
}
