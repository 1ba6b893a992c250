/*
 * Callback pair that reports whether a spreadsheet was parsed, with a path on success.
 */
package com.telrovex.app.module.edit;

public interface AnalysisExcelCallback {
    void analysisSuccess(String path);
    void analysisFailure();
}
