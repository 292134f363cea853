/*
 * Main page callbacks delivering one IndexPage object or a failure message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.IndexPage;

public interface IMainPageInfoGet {
    void getMainPageInfoSuccess(IndexPage indexPage);
    void getMainPageInfoFailed(String msg);
}
