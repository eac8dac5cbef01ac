package app.common.client.base.contract.lecture;

import app.belvavia.presenter.lecture.LectureDetailPresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface LectureDetailView extends PresenterProvider<LectureDetailPresenter> {
}
