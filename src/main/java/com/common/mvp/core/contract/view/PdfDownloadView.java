package com.common.mvp.core.contract.view;

/**
 * View side of the screen; its presenter reaches it through the concrete class.
 */
public interface PdfDownloadView {
}
