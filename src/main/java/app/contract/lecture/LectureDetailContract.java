package app.contract.lecture;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface LectureDetailContract {
}
