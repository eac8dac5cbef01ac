/*
 * Steps back in the host WebView when possible; otherwise it selects the tab numbered
 * host.ownerId. It does this directly on MainActivity, or by starting MainActivity with that tab
 * index as an extra. Tab 1 can also trigger a hospital page load through EventBus.
 */
package app.bridge.action;

import android.content.Intent;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.view.home.MainActivity;

class GoHomeTabBridge implements Runnable {

    final JsCallAndroid host;

    GoHomeTabBridge(JsCallAndroid host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.webView != null && host.webView.canGoBack()) {
            host.webView.goBack();
        } else {
            // The exact class-name match sends MainActivity subclasses to the Intent branch.
            if (MainActivity.class.getName().equals(host.activity.getClass().getName())) {
                ((MainActivity) host.activity).selectTab(host.ownerId);
                // Only tab 1 with a known area (anything but -1) posts a fragment-targeted event
                // to load that hospital page with history cleared.
                if (host.ownerId == 1 && MyApplication.currentAreaId != -1) {
                    CommonEvent mEvent = new CommonEvent(CommonEvent.TYPE_LOAD_HOSP_PAGE);
                    mEvent.addParams("clearHistory", true);
                    mEvent.addParams("hospId", MyApplication.currentAreaId);
                    mEvent.addParams("receiver", CommonEvent.RECEIVER_FRAGMENT);
                    org.greenrobot.eventbus.EventBus.getDefault().post(mEvent);
                }
            } else {
                Intent intent = new Intent(host.activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // ownerId travels under the goIndexFragment key, e.g. 1 for the tab handled above.
                intent.putExtra("goIndexFragment", host.ownerId);
                host.activity.startActivity(intent);
            }
        }
    }

}
