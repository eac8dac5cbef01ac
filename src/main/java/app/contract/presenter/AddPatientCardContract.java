package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.mine.AddPatientCardActivity;

/**
 * Requests that the add-card screen makes of its presenter.
 */
public interface AddPatientCardContract extends PresenterContract<AddPatientCardActivity> {
    void addPatientCard(int hospitalId, int userId);

    void updateCard(int id, int hospitalId, String cardNo);
}
