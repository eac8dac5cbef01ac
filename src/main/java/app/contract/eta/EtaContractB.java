/*
 * Declares an empty interface that only inherits PresenterProvider's members.
 */
package app.contract.eta;

import app.ui.base.PresenterProvider;

public interface EtaContractB extends PresenterProvider {
}
