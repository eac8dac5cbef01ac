/*
 * Presenter bound to MessageFragment that adds no methods or state beyond BasePresenter.
 */
package app.belvavia.presenter.message;

import app.contract.message.MessageContract;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.message.MessageFragment;

public class MessagePresenter extends BasePresenter<MessageFragment> implements MessageContract {
}
