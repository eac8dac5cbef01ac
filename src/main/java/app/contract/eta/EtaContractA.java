/*
 * Declares an empty interface that only inherits PresenterContract's members.
 */
package app.contract.eta;

import app.presenter.PresenterContract;

public interface EtaContractA extends PresenterContract {
}
