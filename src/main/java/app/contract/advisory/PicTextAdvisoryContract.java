package app.contract.advisory;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;

import java.util.List;

/**
 * Requests that the picture-and-text consultation makes of its presenter.
 */
public interface PicTextAdvisoryContract extends PresenterContract<PicTextAdvisoryActivity> {
    void loadDoctor(int doctorId);

    void loadMembers(int userId);

    void sendPicTextAdvisory(int memId, int doctId, String askInfo, List<PicTextAdvisoryActivity.SelectedPhoto> filePath);
}
