/*
 * Converts the map returned by PayTask.payV2 into one callback on the pay screen. The status
 * string is first mapped to an internal code, and a second switch collapses that code into the
 * view's outcomes 1, 2 and 0.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.AliPayResult;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import java.util.Map;

import io.reactivex.functions.Consumer;

class AliPayResultConsumer implements Consumer<Map<String, String>> {
    final PayPresenter presenter;

    AliPayResultConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<String, String> stringStringMap) throws Exception {
        // An empty map comes from AliPayRequestMapper after it has already reported a server
        // failure, so nothing is reported again.
        if (stringStringMap != null && !stringStringMap.isEmpty()) {

            AliPayResult aliPayResult = new AliPayResult(stringStringMap);
            String resultStatus = aliPayResult.getResultStatus();

            // Map the Alipay status code to an internal result code
            int finalResult = -1;
            // Any unlisted status string leaves finalResult at -1 and ends in the default branch.
            switch (resultStatus) {
                case "9000":
                    finalResult = 0;
                    break;
                case "6004":
                    finalResult = 2;
                    break;
                case "8000":
                    finalResult = 1;
                    break;
                case "6001":
                    finalResult = 3;
                    break;
                case "6002":
                    finalResult = 5;
                    break;
                case "4000":
                    finalResult = 4;
                    break;
                case "5000":
                    finalResult = 6;
                    break;
            }

            // Example: "9000" gives 0, "8000" gives 1 and "6004" gives 2, all reported as 1 with
            // no message; "6001" gives 3, reported as 2 with the memo; "6002", "4000" and "5000"
            // fall to the default and report 0 with the memo.
            switch (finalResult) {
                case 0:
                    ((PayActivity) presenter.view).onAlipayResult(1, "");
                    break;
                case 1:
                case 2:
                    ((PayActivity) presenter.view).onAlipayResult(1, "");
                    break;
                case 3:
                    ((PayActivity) presenter.view).onAlipayResult(2, aliPayResult.getMemo());
                    break;
                default:
                    ((PayActivity) presenter.view).onAlipayResult(0, aliPayResult.getMemo());
            }
        }

    }
}
