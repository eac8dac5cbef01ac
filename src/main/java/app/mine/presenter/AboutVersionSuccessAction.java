/*
 * Success callback for AboutPresenter.checkVersion that forwards the server's answer to the view
 * unchanged.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.VersionInfo;

import io.reactivex.functions.Consumer;

class AboutVersionSuccessAction implements Consumer<HttpResult<VersionInfo>> {
    final AboutPresenter presenter;

    AboutVersionSuccessAction(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<VersionInfo> versionInfoHttpResult) throws Exception {
        // The view gets isSucceed(), the message and the VersionInfo in that order; a reply the
        // server marks as failed still arrives here, not in AboutErrorAction.
        presenter.view.onCheckUpdate(versionInfoHttpResult.isSucceed(),
                versionInfoHttpResult.getMsg(), versionInfoHttpResult.getData());
    }
}
