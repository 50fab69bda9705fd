/*
 * Shows a title and two rows, and a tap on either row opens WebActivity with a title and a page
 * bundled in the app's assets. onCreateView makes this fragment the click listener for both rows,
 * and onClick builds the intent from the row that was tapped.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torravex.translator.R;
import com.torravex.translator.ui.activity.WebActivity;

import app.ui.binding.FragmentPracticalLanguageBinding;
import constant.WebExtras;
import ui.base.BaseFragment;

/**
 * The agreement tab: opens the privacy policy and the user agreement shipped in the assets.
 */
public class AgreementFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPracticalLanguageBinding binding = FragmentPracticalLanguageBinding.inflate(inflater, container, false);
        ((TextView) binding.getRoot().findViewById(R.id.tv_title)).setText(R.string.agreement);
        binding.privateLayout.setOnClickListener(this);
        binding.userLayout.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackVisible(false);
    }

    @Override
    public void onClick(View v) {
        // Only rl_private counts as the privacy row; any other clicked view, userLayout included,
        // opens the user agreement. For example, a tap on rl_private sends the privacy_policy
        // title and privacy.html.
        boolean privacy = v.getId() == R.id.rl_private;
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra(WebExtras.EXTRA_TITLE, getString(privacy ? R.string.privacy_policy : R.string.user_agreement));
        intent.putExtra(WebExtras.EXTRA_URL, privacy ? "file:///android_asset/privacy.html" : "file:///android_asset/agreement.html");
        startActivity(intent);
    }
}
