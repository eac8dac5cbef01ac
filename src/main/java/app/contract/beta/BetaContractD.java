/*
 * Declares an empty interface that only inherits PresenterProvider's members.
 */
package app.contract.beta;

import app.ui.base.PresenterProvider;

public interface BetaContractD extends PresenterProvider {
}
