/*
 * Operations a document scan screen offers: showing a preview, and starting and stopping the scan.
 */
package com.telrofen.welcome_sdk.ui.document_scan;

public interface DocumentScanView {
  void showPreview();

  void startScan();

  void stopScan();
}
