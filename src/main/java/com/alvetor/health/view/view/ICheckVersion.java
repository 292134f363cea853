/*
 * Update-check callbacks: a Version when needed, download progress as an int, the final path or a
 * failure message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Version;

public interface ICheckVersion {
    void needUpdate(Version version);
    void downloadFileSuccess(String filePath);
    void downloadFileProgress(int progress);
    void downloadFileFailed(String msg);
}
