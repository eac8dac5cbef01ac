package base.app.core.mvp.contract.view;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface WelcomeView {
}
