/*
 * Report import result callbacks; failure carries the error message string.
 */
package com.alvetor.health.view.view;

public interface IReportImport {
    void importSuccess();
    void importFailed(String errorMsg);
}
