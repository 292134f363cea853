/*
 * Photo list callbacks: success passes AlbumPhone items, failure passes a message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.AlbumPhone;

import java.util.List;

public interface IEFamilyPhotoList {
    void getPhotoListSuccess(List<AlbumPhone> mList);

    void getPhotoListFailed(String msg);
}
