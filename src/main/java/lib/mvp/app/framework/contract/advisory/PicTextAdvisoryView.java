package lib.mvp.app.framework.contract.advisory;

import app.advisory.chat.PicTextAdvisoryPresenter;
import app.ui.base.PresenterProvider;
import com.dratarex.app.belvavia.bean.Member;

import java.util.List;

/**
 * Results that the presenter reports to the picture-and-text consultation.
 */
public interface PicTextAdvisoryView extends PresenterProvider<PicTextAdvisoryPresenter> {
    void onMembersLoaded(boolean fromRemote, List<Member> memberList, String message);
}
