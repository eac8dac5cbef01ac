/*
 * Declares an empty interface that only inherits PresenterContract's members.
 */
package app.contract.zeta;

import app.presenter.PresenterContract;

public interface ZetaContractO extends PresenterContract {
}
