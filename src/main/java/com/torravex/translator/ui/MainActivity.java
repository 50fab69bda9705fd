/*
 * Runs the main screen, where a radio tab group switches among four fragments held in a list and
 * shown inside one container. The speech and photograph tabs first request storage plus microphone
 * or camera permissions through Dexter, and only switch once all are granted. switchFragment hides
 * the fragment at currentIndex and adds or shows the one at the new index in a single transaction,
 * so the list index is the shared key between tabs, permission callbacks and fragment tags.
 */
package com.torravex.translator.ui;

import android.Manifest;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torravex.translator.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;
import app.ui.binding.ActivityMainBinding;
import app.fragment.AgreementFragment;
import app.fragment.HomeFragment;
import app.fragment.PhotographFragment;
import app.fragment.SpeechFragment;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private List<Fragment> fragments;
    /**
     * -1 means no fragment has been shown yet; otherwise it is the index in fragments of the
     * visible one.
     */
    public int currentIndex = -1;
    private FragmentManager fragmentManager;

    private void init() {
        initFragments();
        initListeners();
    }

    /**
     * Switches to index 2 (PhotographFragment) only after all three permissions are granted; if
     * any is denied, the visible fragment stays unchanged even though the tab is checked.
     */
    private void requestCameraPermissions() {
        // onSameThread delivers the listener callbacks on the thread that called check, here the
        // UI thread, so switchFragment can run its fragment transaction directly.
        Dexter.withContext(getApplicationContext())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system permission request without showing an
                        // explanation first.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            switchFragment(2);
                        }
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Same flow as the camera request, but with RECORD_AUDIO, and it switches to index 1
     * (SpeechFragment) once everything is granted.
     */
    private void requestRecordPermissions() {
        Dexter.withContext(getApplicationContext())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            switchFragment(1);
                        }
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Order matters: each fragment's position here is the index used by the tab handler, the
     * permission callbacks and the tag given in switchFragment.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new SpeechFragment());
        fragments.add(new PhotographFragment());
        fragments.add(new AgreementFragment());
    }

    private void initListeners() {
        fragmentManager = getSupportFragmentManager();
        binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Text and practical-language tabs switch at once; speech and photograph switch
                // only from their permission callbacks.
                switch (checkedId) {
                    case R.id.rb_text:
                        switchFragment(0);
                        break;
                    case R.id.rb_speech:
                        requestRecordPermissions();
                        break;
                    case R.id.rb_photograph:
                        requestCameraPermissions();
                        break;
                    case R.id.rb_practical_language:
                        switchFragment(3);
                        break;
                }
            }
        });
        // Shows index 0 at start; this runs after fragmentManager is assigned above, which
        // switchFragment needs.
        switchFragment(0);
    }

    /**
     * For example, with index 0 visible and index 2 never shown, it hides fragment 0, adds
     * fragment 2 to fl_container under tag "2", and commits; a later return to 2 shows it instead
     * of adding it again.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentIndex != -1) {
            Fragment fragmentOld = fragments.get(currentIndex);
            if (fragmentOld != null) {
                // onHiddenChanged is called by hand on both fragments, so they react right away,
                // before the committed transaction is executed.
                fragmentOld.onHiddenChanged(true);
                transaction.hide(fragmentOld);
            }
        }
        currentIndex = index;
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            return;
        }
        // isAdded decides between the first add and a later show, so each fragment instance is
        // added to the container at most once.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_container, fragment, String.valueOf(currentIndex));
        } else {
            transaction.show(fragment);
        }
        fragment.onHiddenChanged(false);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because initListeners attaches its listener to
        // binding.rgTab.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
