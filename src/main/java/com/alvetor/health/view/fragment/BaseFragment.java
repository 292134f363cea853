/*
 * Inflates the layout from viewResID(), binds ButterKnife fields and listeners to it, then calls
 * initData(), so subclasses may use bound views there; f() looks up children of the kept root
 * view.
 */
package com.alvetor.health.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {

    public View view;
    public LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        // A null parent means the container's layout parameters are not applied to the inflated
        // root.
        view = inflater.inflate(viewResID(), null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Shortcut for findViewById on the inflated root view
    public <T extends View> T f(int viewId) {
        return view.findViewById(viewId);
    }

    public abstract int viewResID();

    public abstract void initData();

}
