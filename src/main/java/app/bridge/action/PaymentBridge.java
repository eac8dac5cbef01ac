/*
 * Runs once host.invokeTask executes it. It parses the JSON payment argument with Gson into
 * H5ArgPayment, then forwards its price, trade number, hospital id, subject, business type,
 * redirect URL and cancel URL to host.payFromH5.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgPayment;

class PaymentBridge implements JsCallAndroid.ParamTask {

    final PaymentPageBridge outer;
    final String paymentArg;

    PaymentBridge(PaymentPageBridge outer, String paymentArg) {
        this.outer = outer;
        this.paymentArg = paymentArg;
    }

    @Override
    public void run() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        H5ArgPayment payment = gson.fromJson(paymentArg, H5ArgPayment.class);
        outer.host.payFromH5(payment.getPrice(), payment.getTradeNo(), payment.getHospId(),
                payment.getSubject(), payment.getBizType(),
                payment.getRedirectUrl(), payment.getCancelUrl());
    }

}
