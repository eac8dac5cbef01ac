package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.mine.SignDoctorActivity;

/**
 * Requests that the sign-doctor screen makes of its presenter.
 */
public interface SignDoctorContract extends PresenterContract<SignDoctorActivity> {
    void loadDoctor(int id);

    void loadSignMembers(int id);

    void signDoctor(int id, int diseaseId, String disease, String doctor, String recorder);

    void loadDiseases();
}
