package app.common.base.core.contract.main;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface MainView {
}
