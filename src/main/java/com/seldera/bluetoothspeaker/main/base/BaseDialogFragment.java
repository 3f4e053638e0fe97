/*
 * Sets the dialog's style before the dialog exists, lets the subclass build the view and binds its
 * annotated fields with ButterKnife. It then runs the IActivity setup hooks on the bound view, and
 * releases the binding when the view is destroyed.
 */
package com.seldera.bluetoothspeaker.main.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for dialog fragments: styles the dialog, inflates and binds its view, then calls initData,
 * initView and addViewListener in that order, as BaseActivity does.
 */
public abstract class BaseDialogFragment extends DialogFragment implements IActivity {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int returnDialogStyle();

    protected abstract boolean isShowTitle();

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because setStyle has to be called before the dialog is created;
        // isShowTitle false gives STYLE_NO_TITLE.
        setStyle(isShowTitle() ? STYLE_NORMAL : STYLE_NO_TITLE, returnDialogStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflaterView(inflater, container, savedInstanceState);
        // Binding comes before the hooks, so the bound fields are already set when initData,
        // initView and addViewListener run.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        addViewListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; every new view gets a fresh Unbinder there.
        unbinder.unbind();
    }
}
