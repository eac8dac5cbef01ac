/*
 * Base RecyclerView holder for one chat message row. The constructor inflates the row layout and
 * looks up the date header, avatar and send-failure views that each message layout shares.
 * bind(AdvisoryChatBean) is the per-row entry point. It either fills the header through bindDate
 * or hides it, then picks the avatar from the static self or opposite fields on AdvisoryChatBean,
 * and links the failure icon to a resend event. Subclasses add their own content views and can
 * open a full-screen image through showImageDialog.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.PhotoViewerDialog;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.utils.DateUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class ChatItemBaseHolder extends RecyclerView.ViewHolder {
    /**
     * 日期头部
     */
    private final ConstraintLayout header;
    private TextView dateText;
    private TextView timeText;
    /**
     * 头像
     */
    private ImageView avatarImage;
    /**
     * 发送失败
     */
    private ImageView failImage;

    public ChatItemBaseHolder(Context context, int layoutId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // Every layout passed in must contain this header with tv_date and tv_time, because the
        // children are looked up on it without a null check.
        header = (ConstraintLayout) itemView.findViewById(R.id.cl_chat_item_header);
        dateText = header.findViewById(R.id.tv_date);
        timeText = header.findViewById(R.id.tv_time);
        avatarImage = itemView.findViewById(R.id.iv_photo);
        // Stays null for layouts without a failure icon, and bind checks for that.
        failImage = itemView.findViewById(R.id.iv_send_fail);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressLint("SetTextI18n")
    public void bindDate(String date) {
        try {
            Calendar current = Calendar.getInstance();
            int currentYear = current.get(Calendar.YEAR);

            SimpleDateFormat dateTimeFormat = DateUtils.getDateTimeFormat();
            // targetDate is the same Calendar object as current, so the current year has to be
            // read before setTime overwrites it with the message time.
            Calendar targetDate = current;
            targetDate.setTime(dateTimeFormat.parse(date));
            // Messages from the current year use the short format and older ones the minute
            // format; each branch parses the string again.
            if (currentYear == targetDate.get(Calendar.YEAR)) {
                dateText.setText(DateUtils.getShortDateTimeFormat().format(dateTimeFormat.parse(date)));
            } else {
                dateText.setText(DateUtils.getMinuteFormat().format(dateTimeFormat.parse(date)));
            }
            // The hour is 24-hour and unpadded, and the minute is padded to two digits, so 09:05
            // is shown as 9:05.
            timeText.setText(String.format(Locale.getDefault(), "%d:%02d",
                    targetDate.get(Calendar.HOUR_OF_DAY), targetDate.get(Calendar.MINUTE)));
            header.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            LogUtils.logError("ChatItemBaseHolder", "咨询聊天日期设置错误：" + e.getMessage());
            e.printStackTrace();
        }
    }

    protected void showImageDialog(String url) {
        new PhotoViewerDialog(getContext(), url).show();
    }

    /**
     * 绑定视图
     *
     * @param bean 聊天消息
     */
    public void bind(AdvisoryChatBean bean) {
        // 是否显示日期
        if (bean.isShowDate()) {
            // The header becomes visible only if bindDate parses the time successfully.
            bindDate(bean.getMsgTime());
        } else {
            header.setVisibility(View.GONE);
        }

        // 头像
        if (bean.getDoctUser() == 1) {
            if (!TextUtils.isEmpty(AdvisoryChatBean.selfAvatar)) {
                ImageUtils.loadImage(getContext(), AdvisoryChatBean.selfAvatar, avatarImage);
            } else {
                avatarImage.setImageResource(AdvisoryChatBean.selfAvatarPlaceHolder);
            }
        } else {
            if (!TextUtils.isEmpty(AdvisoryChatBean.oppositeAvatar)) {
                ImageUtils.loadImage(getContext(), AdvisoryChatBean.oppositeAvatar, avatarImage);
            } else {
                avatarImage.setImageResource(AdvisoryChatBean.oppositeAvatarPlaceHolder);
            }
        }

        // 重新发送
        if (failImage != null) failImage.setOnClickListener(new ResendClickListener(this, bean));
    }
}
