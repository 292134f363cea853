/*
 * Photo deletion result callbacks; failure carries only a message.
 */
package com.alvetor.health.view.view;

public interface IEFamilyAlbumDeletePhoto {
    void deletePhotoSuccess();
    void deletePhotoFailed(String msg);
}
