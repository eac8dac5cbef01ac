package app.contract.beta;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface QrCodeIdCardContract {
}
