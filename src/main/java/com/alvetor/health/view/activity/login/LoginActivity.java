/*
 * Hosts the login flow in a single container and implements Delegate for the fragments. Each goto
 * method except gotoStartPage replaces the container's fragment with a fresh instance and adds
 * nothing to the back stack, so back leaves the activity instead of returning to the previous
 * page. gotoStartPage launches StartActivity and finishes this activity, so the login flow is not
 * returned to.
 */
package com.alvetor.health.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alvetor.health.R;
import com.alvetor.health.view.activity.StartActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class LoginActivity extends RxAppCompatActivity implements Delegate {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs on every creation, including recreation after a configuration change, so the login
        // page replaces any fragment restored by super.onCreate.
        gotoLoginPage();
    }

    @Override public void gotoLoginPage() {
        // commitAllowingStateLoss lets navigation triggered by a late presenter callback go ahead
        // after state has been saved, at the cost of that change not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LoginFragment())
                .commitAllowingStateLoss();
    }

    @Override public void gotoResetPasswordPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ResetPasswordFragment())
                .commitAllowingStateLoss();
    }

    @Override public void gotoRegisterPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new RegisterFragment())
                .commitAllowingStateLoss();
    }

    @Override public void gotoRegisterNextPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new RegisterSecondFragment())
                .commitAllowingStateLoss();
    }

    @Override public void gotoStartPage() {
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override public void gotoJoinFamilyPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new JoinFamilyFragment())
                .commitAllowingStateLoss();
    }

    @Override public void gotoCreateFamilyPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new CreateFamilyFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // No goto method adds back stack entries, so the default handling has no page to pop, and
        // finish then closes the activity.
        super.onBackPressed();
        finish();
    }
}
