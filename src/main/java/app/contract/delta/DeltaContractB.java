/*
 * Declares an empty interface that only inherits PresenterProvider's members.
 */
package app.contract.delta;

import app.ui.base.PresenterProvider;

public interface DeltaContractB extends PresenterProvider {
}
