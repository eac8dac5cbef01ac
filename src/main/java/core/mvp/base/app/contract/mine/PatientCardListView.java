package core.mvp.base.app.contract.mine;

import app.mine.presenter.PatientCardListPresenter;
import app.ui.base.PresenterProvider;
import com.dratarex.app.belvavia.bean.CardBalanceInfo;
import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.PatientCardGroupByHosp;

import java.util.List;

/**
 * Results that the presenter reports to the patient-card list.
 */
public interface PatientCardListView extends PresenterProvider<PatientCardListPresenter> {
    void onPatientCardsLoaded(boolean succeed, List<PatientCardGroupByHosp> data, String message);

    void onSetDefaultResult(boolean succeed, String message);

    void onHospListLoaded(boolean succeed, List<HospInfo> hospInfoList, String message);

    void onBalanceQueried(boolean succeed, CardBalanceInfo cardBalanceInfo, String message);

    void onDeleteCardResult(boolean succeed, String message);
}
