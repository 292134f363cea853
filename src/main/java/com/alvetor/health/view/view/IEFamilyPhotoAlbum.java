/*
 * Three success-and-failure pairs for listing, renaming and deleting albums; success hands back
 * the album list, the new name or the deleted album's id.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Album;

import java.util.List;

public interface IEFamilyPhotoAlbum {
    void getPhotoAlbumListSuccess(List<Album> mList);
    void getPhotoAlbumListFailed(String msg);

    void modifyAlbumSuccess(String newAlbumName);
    void modifyAlbumFailed(String msg);

    void deleteAlbumSuccess(String albumId);
    void deleteAlbumFailed(String msg);
}
