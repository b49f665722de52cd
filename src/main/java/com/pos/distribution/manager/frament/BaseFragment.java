/*
 * Gives fragments a two-step view setup. The framework's onCreateView stores the inflater and
 * container, clears any earlier view, creates the ImmersionBar, then runs the subclass hook. The
 * hook's call to setContentView fills mContentView, which is then returned. If the hook never
 * calls setContentView, null is returned and the fragment has no view. onDestroyView drops the
 * stored inflater, container and view. The two showCustomToast overloads share one Toast per
 * fragment and give it a freshly inflated, centered layout on every call.
 */
package com.pos.distribution.manager.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.pos.distribution.manager.R;
import com.wfs.util.StringUtils;

/**
 * Base of the fragments. The framework's onCreateView calls the hook onCreateView(Bundle), in
 * which a subclass calls setContentView(this, layout): the layout is inflated, its views bound
 * with ButterKnife, and it becomes the fragment's view. mImmersionBar is set (for the host
 * activity) before the hook runs, so subclasses only style and init() it.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    protected ImmersionBar mImmersionBar;
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private View mContentView;
    private Toast toast;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        // Cleared before the hook runs, so a view from an earlier creation is never returned
        // again.
        mContentView = null;
        mImmersionBar = ImmersionBar.with(getActivity());
        onCreateView(savedInstanceState);
        return mContentView;
    }

    /**
     * 子类在此调用 setContentView 并初始化
     */
    protected void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * 加载布局并绑定控件
     */
    public void setContentView(Fragment target, int layoutResID) {
        // mInflater is set only from the framework's onCreateView until onDestroyView, so call
        // this from the hook. The container supplies layout params, but attachToRoot is false
        // because the framework adds the returned view itself.
        mContentView = mInflater.inflate(layoutResID, mContainer, false);
        // Binds target rather than this, so the annotated fields of the given fragment receive the
        // views.
        ButterKnife.bind(target, mContentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing these stops the fragment instance, which can outlive its view on the back
        // stack, from holding the old view tree.
        mInflater = null;
        mContainer = null;
        mContentView = null;
    }

    @Override
    public void onClick(View v) {

    }

    public void showCustomToast(String message) {
        // Without an attached activity there is no context to inflate or show with, so the call is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        View toastRoot = View.inflate(getActivity(), R.layout.common_toast, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.toast_text);
        tv.setText(message);
        // One Toast is reused across calls, and each call gives it a new view instead of creating
        // another instance.
        if (toast == null) {
            toast = new Toast(getActivity());
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        // When StringUtils.isEmpty reports the message empty, the toast is configured but not
        // shown.
        if (!StringUtils.isEmpty(message)) {
            toast.show();
        }
    }

    public void showCustomToast(int resId) {
        if (getActivity() == null) {
            return;
        }
        View toastRoot = View.inflate(getActivity(), R.layout.common_toast, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.toast_text);
        // The resource id is resolved to text here; unlike the String overload, this one shows
        // without an emptiness check.
        tv.setText(getResources().getString(resId));
        if (toast == null) {
            toast = new Toast(getActivity());
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }
}
