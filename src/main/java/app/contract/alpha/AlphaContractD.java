/*
 * Declares an empty interface that only inherits PresenterProvider's members.
 */
package app.contract.alpha;

import app.ui.base.PresenterProvider;

public interface AlphaContractD extends PresenterProvider {
}
