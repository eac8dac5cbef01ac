/*
 * Passes one page of system messages to onGetHistorySystemMessages, copying the paging fields
 * isLast and count from HttpResult along with the list.
 */
package app.belvavia.presenter.message;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.SysMessage;

import io.reactivex.functions.Consumer;

import java.util.List;

class SystemMessageListResultConsumer implements Consumer<HttpResult<List<SysMessage>>> {
    final SystemMessagePresenter presenter;

    SystemMessageListResultConsumer(SystemMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<SysMessage>> httpResult) throws Exception {
        // The list is forwarded without a null or success check; the view gets exactly what
        // getData returns.
        this.presenter.view.onGetHistorySystemMessages(httpResult.isSucceed(), httpResult.getMsg(), httpResult.isLast(), httpResult.getCount(), httpResult.getData());
    }
}
