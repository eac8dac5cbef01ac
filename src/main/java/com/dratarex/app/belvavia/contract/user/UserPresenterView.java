package com.dratarex.app.belvavia.contract.user;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface UserPresenterView {
}
