/*
 * Declares an empty interface that only inherits PresenterContract's members.
 */
package app.contract.delta;

import app.presenter.PresenterContract;

public interface DeltaContractA extends PresenterContract {
}
