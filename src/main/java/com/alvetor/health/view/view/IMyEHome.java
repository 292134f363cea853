/*
 * Album creation callbacks; success hands back the new album id string.
 */
package com.alvetor.health.view.view;

public interface IMyEHome {
    void newAlbumSuccess(String albumId);
    void newAlbumFailed(String msg);
}
