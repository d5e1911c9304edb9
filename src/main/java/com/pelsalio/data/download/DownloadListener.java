/*
 * Receives download start, percent progress, saved path, failure and target file.
 */
package com.pelsalio.data.download;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish(String localPath);

    void onFailure();

    void getFile(File file);
}
