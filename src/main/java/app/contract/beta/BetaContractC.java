/*
 * Declares an empty interface that only inherits PresenterContract's members.
 */
package app.contract.beta;

import app.presenter.PresenterContract;

public interface BetaContractC extends PresenterContract {
}
