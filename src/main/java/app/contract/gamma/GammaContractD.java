/*
 * Declares an empty interface that only inherits PresenterProvider's members.
 */
package app.contract.gamma;

import app.ui.base.PresenterProvider;

public interface GammaContractD extends PresenterProvider {
}
