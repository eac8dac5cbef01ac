package app.contract.message;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface SystemMessageContract {
}
