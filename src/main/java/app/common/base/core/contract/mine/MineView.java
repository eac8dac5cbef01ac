package app.common.base.core.contract.mine;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface MineView {
}
