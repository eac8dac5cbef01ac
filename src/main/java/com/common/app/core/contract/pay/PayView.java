package com.common.app.core.contract.pay;

/**
 * Declares no methods, so implementing it puts no obligations on a class.
 */
public interface PayView {
}
