/*
 * Fragment base that builds its view in a fixed sequence and relays bus events to subclasses. The
 * layout is inflated and its annotated fields are bound, the context is stored, and any arguments
 * go to getBundleExtras. The fragment then registers on the default EventBus, and init, setUpView
 * and setUpData run in that order. So those last two can rely on bound views and parsed arguments.
 * Registration lasts until onDestroy.
 */
package com.garderio.zzx.driversdc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.model.CommonEnity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base for fragments: inflates the layout, binds views, reads arguments and subscribes to EventBus
 * so CommonEnity events reach setCommonEnity.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private  View mContentView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the container to the fragment manager; the inflated
        // root is returned at the end.
        mContentView = inflater.inflate(setLayoutResourceID(),container,false);
        ButterKnife.bind(this,mContentView);
        mContext = getContext();
        if (getArguments()!=null){
            getBundleExtras(getArguments());
        }
        // EventBus rejects a second registration of the same subscriber, so the check matters when
        // the view is rebuilt for a fragment that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        setUpView();
        setUpData();
        return mContentView;
    }

    protected abstract void getBundleExtras(Bundle bundle);
    protected void init(){}
    protected abstract void setUpView();
    protected abstract void setUpData();
    protected abstract int setLayoutResourceID();
    protected abstract void setCommonEnity(CommonEnity commonEnity);

    @Subscribe
    public void onEventMainThread(CommonEnity commonEnity){
        setCommonEnity(commonEnity);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
