/*
 * Video callbacks: categories arrive as a Category list and videos as a Video list; each failure
 * passes a message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.Video;

import java.util.List;

public interface IHealthVideo {
    void getVideoTypeSuccess(List<Category> videoCategory);

    void getVideoTypeFailed(String errorMsg);

    void getVideoInfoListSuccess(List<Video> videoList);

    void getVideoInfoListFailed(String msg);
}
