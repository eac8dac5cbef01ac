/*
 * Declares an empty interface that only inherits PresenterContract's members.
 */
package app.contract.gamma;

import app.presenter.PresenterContract;

public interface GammaContractA extends PresenterContract {
}
