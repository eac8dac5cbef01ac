/*
 * Lets the user pay an order that arrives as Intent extras, then returns the outcome to the
 * caller. Creating the page reads the order and asks the presenter which channels are offered, and
 * onPaySupportLoaded shows those rows. A row tap stores payType and moves the check mark, and
 * confirm dispatches to the matching presenter request. The presenter answers through the result
 * callbacks, which finish with RESULT_OK and a succeed flag, while back finishes with
 * RESULT_CANCELED. The static MyApplication.areaChanged flag, set from the recharge dialog, makes
 * handleRechargeResult post a type 7 event after a success.
 */
package com.dratarex.app.belvavia.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.app.core.contract.pay.PayView;
import app.presenter.BasePresenter;
import c.g.a.a.presenter.pay.PayPresenter;
import app.ui.base.BaseMvpActivity;
import app.ui.dialog.ConfirmCancelDialog;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.PaySupportInfo;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单支付页面
 */
public class PayActivity extends BaseMvpActivity<PayPresenter> implements PayView {
    /**
     * PayActivity_ViewBinding fills these fields during ButterKnife.bind and clears them on
     * unbind.
     */
    TextView tvCaption;
    TextView tvPaySubject;
    TextView tvPayNumber;
    /**
     * Each channel row holds iv_pay_pattern, tv_pay_pattern and iv_radio_btn, plus tv_balance for
     * the yun bean and credit rows; onPaySupportLoaded looks these up by id.
     */
    RelativeLayout rlPayZhifubao;// 支付宝支付布局
    RelativeLayout rlPayWeChat;  // 微信支付布局
    RelativeLayout rlPayYunBean; // 云豆支付布局
    RelativeLayout rlPayCredit; // 信用贷支付布局
    // 支付宝图标
    private ImageView zhifubaoIcon;
    // 微信图标
    private ImageView weChatIcon;
    // 云豆图标
    private ImageView yunBeanIcon;
    // 信用贷图标
    private ImageView creditIcon;
    // 云豆支付余额显示控件
    private TextView yunBeanBalance;
    // 信用贷支付余额显示控件
    private TextView creditBalance;
    // 要支付的金额
    private float payNum = -1;
    // 选择的支付类型
    public int payType = -1;
    // 支付主题
    private String subject;
    // 订单号
    private String tradeNo;
    // 医院id
    private int hospitalId;
    // 支付结果通知地址
    private String payResultUrl;
    // 支付取消通知地址
    private String payCancelUrl;
    // 业务类型
    private int bizType;
    // 用户拥有的云豆
    private int accountGold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must run after setContentView and before initData, because initData writes to
        // the bound view fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvCaption.setText(getString(R.string.pay));

        Intent intent = getIntent();
        // A missing number extra comes back as -1, which is the "absent" marker the check below
        // tests for.
        payNum = intent.getFloatExtra("payNum", -1);
        subject = intent.getStringExtra("subject");
        hospitalId = intent.getIntExtra("hospitalId", -1);
        tradeNo = intent.getStringExtra("tradeNo");
        payResultUrl = intent.getStringExtra("payResultUrl");
        payCancelUrl = intent.getStringExtra("payCancelUrl");
        bizType = intent.getIntExtra("bizType", -1);

        // Example: an Intent without hospitalId yields -1, fails hospitalId < 0, and produces a
        // toast and an error log. The method then carries on and loads the pay channels anyway.
        if (TextUtils.isEmpty(tradeNo) || hospitalId < 0 || bizType == -1 || payNum <= 0) {
            showShortToast(getString(R.string.lost_order_please_retry));
            LogUtils.logError("tradeNo:" + tradeNo + ", hospId:" + hospitalId + ", bizType:" + bizType + ", payNum:" + payNum);
        }
        tvPaySubject.setText(subject.trim());
        // 获取支持的支付方式
        presenter.queryPaySupport(hospitalId, bizType);
        tvPayNumber.setText(ApplicationUtils.formatDouble(payNum));
    }

    /**
     * Shared handler for all six bound clickable views. The channel rows only record payType and
     * the check mark, and nothing is requested until btn_confirm_and_pay is tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithCancel();
                break;
            case R.id.rl_pay_zhifubao: // 支付宝支付
                // payType is passed unchanged to the presenter: 0 for Alipay, 1 for WeChat, 9 for
                // yun bean; -1 falls to the default branch on confirm.
                payType = 0;
                selectPayChannel(zhifubaoIcon);
                break;
            case R.id.rl_pay_we_chat: // 微信支付
                selectPayChannel(weChatIcon);
                payType = 1;
                break;
            case R.id.rl_pay_yun_bean: // 云豆支付
                selectPayChannel(yunBeanIcon);
                payType = 9;
                break;
            case R.id.rl_pay_credit: // 信用贷支付
                payType = -1;
                selectPayChannel(creditIcon);
                break;
            case R.id.btn_confirm_and_pay: // 确定并支付
                // Loading is shown first. Each branch then either starts a presenter request,
                // whose result callback dismisses the loading, or dismisses it directly.
                showLoading();
                switch (payType) {
                    case 0: // 支付宝支付
                        presenter.requestAliPay(tradeNo, subject, payNum, payType, "APP", hospitalId);
                        break;
                    case 1: // 微信支付
                        presenter.requestWxPay(tradeNo, subject, payNum, payType, "APP", hospitalId);
                        break;
                    case 9: // 云豆支付
                        // Compared with the integer accountGold. Example: payNum 12.5 with
                        // accountGold 10 opens the recharge dialog, while payNum 8 pays.
                        // accountGold stays 0 until onAccountInfoLoaded succeeds, so any positive
                        // amount opens the dialog before then.
                        if (payNum > accountGold) {
                            showRechargeDialog();
                            dismissLoading();
                        } else {
                            presenter.requestYunBeanPay(tradeNo, subject, payNum, payType, "APP", hospitalId);
                        }
                        break;
                    default:
                        dismissLoading();
                        showShortToast(getString(R.string.please_choose_pay_pattern));
                        break;
                }
                break;
        }
    }

    private void showRechargeDialog() {
        // Confirming goes to RechargeDialogListener, which sets areaChanged and opens the web
        // page. The back key cannot dismiss this dialog, so the user has to pick a button.
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this, new RechargeDialogListener(this));
        dialog.setBackDismissable(false);
        dialog.setMessage(getResources().getString(R.string.t_lec_asktocharge));
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setConfirmText(getResources().getString(R.string.charge));
        dialog.show();
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    // 支付宝支付结果回调
    public void onAlipayResult(int result, String msg) {
        dismissLoading();
        // Code 0 finishes with succeed false and logs the message, 1 finishes with succeed true,
        // and 2 only shows a toast and keeps the page open. Any other code is ignored.
        switch (result) {
            case 0: // 支付失败
                finishWithResult(false);
                String text = "支付宝支付失败，msg:" + msg;
                LogUtils.logError(text);
                showLongToast("支付宝支付失败:" + msg);
                break;
            case 1: // 支付成功
                finishWithResult(true);
                break;
            case 2: // 支付取消
                showLongToast("您已取消");
                break;
            default:
                break;
        }
    }

    /**
     * Both outcomes return RESULT_OK; the outcome travels as the extra succeed and as succeed in
     * payResultUrl. Example:
     * pay/done?id=3 becomes pay/done?id=3&succeed=1, and pay/done becomes pay/done?succeed=0.
     */
    private void finishWithResult(boolean succeed) {
        // Called on every exit path (success, failure and cancel), so for bizType 4 the
        // areaChanged flag is consumed whenever this page closes.
        handleRechargeResult(succeed);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(payResultUrl)) {
            // The field itself is changed in place, so it keeps the appended succeed parameter.
            if (payResultUrl.contains("?")) {
                payResultUrl += "&succeed=" + (succeed ? 1 : 0);
            } else {
                payResultUrl += "?succeed=" + (succeed ? 1 : 0);
            }
            LogUtils.logWarn("PayActivity", "payResultUrl:" + payResultUrl);
            intent.putExtra("payResultUrl", payResultUrl);
        }
        // hospitalId and succeed are attached even when payResultUrl is empty.
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("succeed", succeed);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The back-out path adds no succeed flag, only payCancelUrl when it is present, and returns
     * RESULT_CANCELED.
     */
    private void finishWithCancel() {
        handleRechargeResult(false);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(payCancelUrl)) {
            intent.putExtra("payCancelUrl", payCancelUrl);
        }
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    // 云豆支付结果回调
    public void onYunBeanPayResult(int result, String msg) {
        dismissLoading();
        // Uses the same codes as onAlipayResult; here the failure toast shows the same text that
        // is logged.
        switch (result) {
            case 0:
                finishWithResult(false);
                String text = "云豆支付失败:" + msg;
                LogUtils.logError(text);
                showLongToast(text);
                break;
            case 1:
                finishWithResult(true);
                break;
            case 2:
                showLongToast("您已取消");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕获返回按钮事件
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back finishes with RESULT_CANCELED before the default key handling runs.
            finishWithCancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 云豆充值成功后刷新帐户余额
    @Subscribe
    public void onMessageEvent(CommonEvent event) {
        // A type 7 event carrying succeed true is what handleRechargeResult posts. It reloads the
        // account so that accountGold and the balance label reflect the recharge. containsParam
        // guards the boolean cast against a missing param.
        if (event.getType() == 7) {
            if (event.containsParam("succeed") && (boolean) event.getParam("succeed")) {
                showLoading();
                presenter.getAccountInfo();
            }
        }
    }

    // 选中支付方式
    private void selectPayChannel(ImageView icon) {
        // All four icons are reset so that only the chosen one shows pay_checked. Icons of
        // channels that are not offered are still null, and resetChannelIcon skips them.
        resetChannelIcon(zhifubaoIcon);
        resetChannelIcon(weChatIcon);
        resetChannelIcon(yunBeanIcon);
        resetChannelIcon(creditIcon);
        icon.setImageResource(R.mipmap.pay_checked);
    }

    private void resetChannelIcon(ImageView icon) {
        if (icon != null) icon.setImageResource(R.mipmap.pay_unchecked);
    }

    private void handleRechargeResult(boolean succeed) {
        // areaChanged is static state shared with RechargeDialogListener. For bizType 4 it is
        // cleared on any exit, and only a success posts CommonEvent 7. Example: areaChanged true,
        // bizType 4, succeed false clears the flag and posts nothing.
        if (MyApplication.areaChanged && bizType == 4) {
            LogUtils.logError("PayActivity", "handleRechargeYunBean1");
            MyApplication.areaChanged = false;
            if (succeed) {
                LogUtils.logError("PayActivity", "handleRechargeYunBean2");
                CommonEvent event = new CommonEvent(7);
                event.addParams("succeed", true);
                EventBus.getDefault().post(event);
            }
        }
    }

    // 微信支付结果回调
    public void onWeChatPayResult(int result, String msg) {
        dismissLoading();
        // Uses the same codes as onAlipayResult: 0 fails and finishes, 1 succeeds and finishes, 2
        // only shows a toast.
        switch (result) {
            case 0: // 支付失败
                finishWithResult(false);
                String text = "微信支付失败，msg:" + msg;
                LogUtils.logError(text);
                showLongToast("微信支付失败:" + msg);
                break;
            case 1: // 支付成功
                finishWithResult(true);
                break;
            case 2: // 支付取消
                showLongToast("您已取消");
                break;
            default:
                break;
        }
    }

    // 支持哪些支付方式的数据
    public void onPaySupportLoaded(boolean succeed, PaySupportInfo paySupportInfo, String msg) {
        dismissLoading();
        // On failure no row is set up, and every icon field stays null.
        if (succeed) {
            // 获取支持哪些支付方式
            boolean isSupportAlipay = paySupportInfo.isAlipayEnable(); // 支持支付宝支付
            boolean isSupportWxpay = paySupportInfo.isWxpayEnable();   // 支持微信支付
            boolean isSupportYundou = paySupportInfo.isYundouEnable(); // 支持云豆支付
            boolean isSupportCredit = paySupportInfo.isCreditEnable(); // 支持信用贷支付

            // 显示支持的支付方式
            if (isSupportAlipay) {
                // The returned radio image is stored so selectPayChannel and resetChannelIcon can
                // toggle it.
                zhifubaoIcon = showPayOption(rlPayZhifubao, R.mipmap.alipay, R.string.pay_by_zhifubao);
            }
            if (isSupportWxpay) {
                weChatIcon = showPayOption(rlPayWeChat, R.mipmap.wxpay, R.string.pay_by_we_chat);
            }
            if (isSupportYundou) {
                yunBeanIcon = showPayOption(rlPayYunBean, R.mipmap.yun_bean, R.string.pay_by_yun_bean);

                yunBeanBalance = (TextView) rlPayYunBean.findViewById(R.id.tv_balance);
                // The balance is fetched only when yun bean is offered; onAccountInfoLoaded then
                // sets accountGold and the yunBeanBalance label.
                presenter.getAccountInfo();
            }
            if (isSupportCredit) {
                creditIcon = showPayOption(rlPayCredit, R.mipmap.credit, R.string.pay_by_credit);
                creditBalance = (TextView) rlPayCredit.findViewById(R.id.tv_balance);
                creditBalance.setText("可用额度：100");
            }

            // showPayOption has already made each supported row visible. This call sets visibility
            // only on the first supported row, in the order Alipay, WeChat, yun bean, credit.
            showPayChannels(isSupportAlipay, isSupportWxpay, isSupportYundou, isSupportCredit);
        }
    }

    // 获取帐户信息的回调
    public void onAccountInfoLoaded(boolean succeed, AccountInfo accountInfo, String msg) {
        dismissLoading();
        if (succeed) {
            // The int cast truncates: gold 10.9 becomes 10 for the balance check, while the label
            // shows the formatted full value.
            accountGold = (int) accountInfo.getGold();
            yunBeanBalance.setText(getString(R.string.remaining) + "：" + ApplicationUtils.formatDouble(accountInfo.getGold()));
        } else {
            LogUtils.logError("PayActivity", "getAccountInfo error:" + msg);
        }
    }

    private void showPayChannels(boolean isAlipayEnable, boolean isWxpayEnable, boolean isYundouEnable, boolean isCreditEnable) {
        if (isAlipayEnable) {
            rlPayZhifubao.setVisibility(View.VISIBLE);
        } else if (isWxpayEnable) {
            rlPayWeChat.setVisibility(View.VISIBLE);
        } else if (isYundouEnable) {
            rlPayYunBean.setVisibility(View.VISIBLE);
        } else if (isCreditEnable) {
            rlPayCredit.setVisibility(View.VISIBLE);
        }
    }

    // 显示支付方式的选项样式
    private ImageView showPayOption(RelativeLayout rlPayType, int iconRes, int typeNameRes) {
        // Shows the row, sets its icon and label, and returns its iv_radio_btn. Each row is
        // expected to contain all three ids.
        rlPayType.setVisibility(View.VISIBLE);
        ImageView ivPayPattern = (ImageView) rlPayType.findViewById(R.id.iv_pay_pattern);
        TextView tvPayPattern = (TextView) rlPayType.findViewById(R.id.tv_pay_pattern);
        ivPayPattern.setImageResource(iconRes);
        tvPayPattern.setText(typeNameRes);
        return (ImageView) rlPayType.findViewById(R.id.iv_radio_btn);
    }

}
