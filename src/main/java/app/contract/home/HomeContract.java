package app.contract.home;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface HomeContract {
}
