package com.dratarex.app.belvavia.contract.mine;

import app.mine.presenter.MemberListPresenter;
import app.ui.base.PresenterProvider;
import com.dratarex.app.belvavia.bean.Member;

import java.util.List;

/**
 * Results that the presenter reports to the family member list.
 */
public interface MemberListView extends PresenterProvider<MemberListPresenter> {
    void onDeleteResult(boolean success, String msg);

    void onSetDefaultResult(boolean success, String msg);

    void onMembersLoaded(boolean success, List<Member> data, String msg);
}
