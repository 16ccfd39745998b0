/*
 * Base fragment that inflates a layout chosen by the subclass, lets the subclass set up its views,
 * then forwards visibility hints to the onVisible and onInvisible hooks. The hooks fire only after
 * onCreateView has finished, since a hint that arrives earlier is dropped rather than queued.
 * Subclasses can show or hide an optional view with id emptyPlaceHolder.
 */
package com.melsabex.goodhost.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsabex.goodhost.R;

/**
 * 为所有Frgment添加懒加载功能
 */

public abstract class LazyFragment extends Fragment {
    /**
     * Null when the layout has no emptyPlaceHolder view; every use checks for that.
     */
    private LinearLayout emptyPlaceholder;

    /**
     * Set at the end of onCreateView and never reset in this class.
     */
    private boolean viewCreated;

    /**
     * 获取Fragment的布局文件
     */
    protected abstract int getLayoutId();

    /**
     * Fragment的层次视图的初始化操作
     */
    protected abstract void initView(View view,Bundle savedInstanceState);

    public LazyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View rootView = inflater.inflate(getLayoutId(), null,false);
        // The placeholder is looked up first, so a load that subclasses start in initView can
        // show it.
        emptyPlaceholder = (LinearLayout) rootView.findViewById(R.id.emptyPlaceHolder);
        initView(rootView, savedInstanceState);

        if (emptyPlaceholder != null)
            emptyPlaceholder.setOnClickListener(new DelegatingClickListener(this));

        // Set only after initView returns, so a visibility hint that arrives during initView does
        // not reach the hooks.
        viewCreated = true;

        return rootView;
    }

    protected void setPlaceholderVisible(boolean visible) {
        if (emptyPlaceholder != null)
            emptyPlaceholder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (viewCreated)
                onVisible();
        } else {
            if (viewCreated) {
                onInvisible();
            }
        }
    }

    // 用户不可见时调用
    protected void onInvisible() {
    }

    // 用于可见时调用
    protected void onVisible() {
    }

    protected void onRefresh() {
    }
}
