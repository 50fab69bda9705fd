/*
 * A base fragment with a loading dialog created on first use, a toast shortcut and a switch for
 * the host activity's back button.
 */
package ui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.torravex.translator.R;

import dialog.LoadingDialog;

import ui.helper.ToastUtils;

public class BaseFragment extends Fragment {


    LoadingDialog loadingDialog;

    /**
     * The dialog is created when absent, so dismissing before any showLoading still has a dialog
     * to act on.
     */
    public void dismissLoading(){
        if (loadingDialog == null) {
            loadingDialog =  new LoadingDialog(getActivity());
        }
        loadingDialog.dismiss();
    }
    protected void setBackVisible(boolean isBackVisible){
        // Looks the button up in the host activity's views, not the fragment's own, and changes
        // nothing when the layout has none.
        ImageView backIV = getActivity().findViewById(R.id.iv_back);
        if(backIV != null){
            backIV.setVisibility( isBackVisible?  View.VISIBLE : View.GONE);

        }
    }
    public void showLoading(){
        if (loadingDialog == null) {
            loadingDialog =  new LoadingDialog(getActivity());
        }
        loadingDialog.show("加载中...");
    }

    public void showToast(String message){
        ToastUtils.showToast(getContext(),message);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
