/*
 * Declares an empty interface that only inherits PresenterContract's members.
 */
package app.contract.alpha;

import app.presenter.PresenterContract;

public interface AlphaContractA extends PresenterContract {
}
