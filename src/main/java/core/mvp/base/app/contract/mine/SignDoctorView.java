package core.mvp.base.app.contract.mine;

import app.mine.presenter.SignDoctorPresenter;
import app.ui.base.PresenterProvider;
import com.dratarex.app.belvavia.bean.Disease;
import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.Member;

import java.util.List;

/**
 * Results that the presenter reports to the sign-doctor screen.
 */
public interface SignDoctorView extends PresenterProvider<SignDoctorPresenter> {
    void onDoctorResult(boolean succeed, Doctor doctor, String message);

    void onMembersResult(boolean isSucceed, List<Member> members, String message);

    void onSaveDiseaseResult(boolean success, String errMsg, int diseaseId);

    void onDiseasesResult(boolean isSucceed, List<Disease> diseases, String message);
}
