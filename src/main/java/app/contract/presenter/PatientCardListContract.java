package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.mine.PatientCardListActivity;

/**
 * Requests that the patient-card list makes of its presenter.
 */
public interface PatientCardListContract extends PresenterContract<PatientCardListActivity> {
    void deleteCard(int id);

    void loadGroupedCards(int userId);

    void setDefaultCard(int id);

    void loadHospitals();

    void loadCardBalance(int id, String cardNo);
}
