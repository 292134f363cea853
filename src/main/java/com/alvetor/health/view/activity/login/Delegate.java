/*
 * Navigation contract the login fragments call through mDelegate. LoginActivity implements it by
 * swapping fragments or by launching the start screen.
 */
package com.alvetor.health.view.activity.login;

interface Delegate {
    void gotoLoginPage();

    void gotoResetPasswordPage();

    void gotoRegisterPage();

    void gotoRegisterNextPage();

    void gotoStartPage();

    void gotoJoinFamilyPage();

    void gotoCreateFamilyPage();
}
