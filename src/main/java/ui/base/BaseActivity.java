/*
 * A base for screens. Each created activity is recorded in ActivityStack, with other instances of
 * its class optionally finished. On API 23 and above the status bar is coloured or made
 * transparent. On destroy the activity is removed from the stack and from the default EventBus.
 * Subclasses tune the bar through the color, light and immersive hooks. finishSameClassEnabled is
 * read in onCreate, so a subclass must change it before then, for example in a field initialiser.
 * The class also wires a shared title bar's back button to finish, and maps the result of
 * permission request 1024 to a settings dialog or a callback.
 */
package ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.torravex.translator.R;

import org.greenrobot.eventbus.EventBus;

import ui.helper.ActivityStack;
import ui.helper.StatusBarHelper;
import helper.StatusBarUtils;

/**
 * @desc Activity基类，统一状态栏、返回逻辑、权限回调、Runtime Permission兼容等
 */
public class BaseActivity extends AppCompatActivity {


    //为标题栏添加状态栏高度的顶部内边距
    protected boolean paddingEnabled = true;

    /**
     * When true, onCreate calls ActivityStack.finishSameClass, which finishes the other open
     * activities of the same class.
     */
    protected boolean finishSameClassEnabled = true;

    /**
     * Receives the outcome of permission request 1024; each use checks it for null, so with none
     * set the outcome is dropped.
     */
    private PermissionCallback permissionCallback;

    /**
     * Does nothing below API 23. A light bar is made transparent instead of coloured, and the
     * light flag is passed on to the dark-mode call as well.
     */
    private void applyStatusBar(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(isStatusBarLight()){
                StatusBarHelper.makeStatusBarTransparent(this);
            }else{
                //状态栏着色
                StatusBarHelper.setStatusBarColor(this, getStatusBarColor());
            }

            if(isImmersiveAllowed()){
                StatusBarHelper.setStatusBarDarkMode(this, true, isStatusBarLight());
            }
        }
    }


    /**
     * 设置沉浸式状态栏的颜色ID，如果不需要改色，重写isStatusBarLight返回true
     */
    @ColorRes
    protected int getStatusBarColor(){
        // Returns a color resource ID, not a color value, and it is used only when
        // isStatusBarLight returns false.
        return R.color.white;
    }

    protected boolean isStatusBarLight(){
        return false;
    }

    protected boolean isImmersiveAllowed(){
        return true;
    }


    /**
     * Does nothing when the layout has no view_actionbar. When it has one, tv_title and iv_back
     * must also exist, because they are used without null checks. setPadding also resets left,
     * right and bottom padding to zero.
     */
    protected void setupActionBar(String title, String menu) {
        View mActionBar = findViewById(R.id.view_actionbar);
        if (mActionBar != null) {
            if (paddingEnabled) {
                mActionBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            }

            TextView titleTV = findViewById(R.id.tv_title);
            ImageView backIV = findViewById(R.id.iv_back);
            titleTV.setText(title);
            backIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }



    @Override
    public boolean moveTaskToBack(boolean nonRoot){
        // The caller's flag is replaced by true, so the task moves to the back even when this
        // activity is not the task's root.
        return super.moveTaskToBack( true );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every created activity is recorded here; onDestroy removes it again through
        // ActivityStack.finishActivity.
        ActivityStack.push(this);

        if (finishSameClassEnabled) {
            ActivityStack.finishSameClass(this);
        }

        // Called during onCreate, so overrides of the bar hooks must not depend on fields a
        // subclass sets later in its own onCreate.
        applyStatusBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStack.finishActivity(this);

        // The registration check avoids unregistering a subscriber EventBus does not know, since
        // many subclasses never subscribe.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lists every requested permission, one per line, for the dialog text, whether or not it
        // was granted.
        StringBuilder permissionString = new StringBuilder();
        for (String permission : permissions) {
            permissionString.append(permission + "\r\n");
        }
        // Only request code 1024 is handled; other codes get just the superclass call.
        if (requestCode == 1024) {
            boolean has_deny = false;
            // Stops at the first denial. For grants [GRANTED, DENIED, DENIED] only index 1 is
            // handled, giving at most one dialog or one onDenied call.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    // 不再显示权限说明时，引导用户到设置页面手动授权
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // The dialog cannot be cancelled, so the user must pick a button: 去授权
                        // opens settings and reports nothing, while 取消 reports onDenied.
                        new AlertDialog.Builder(this).setMessage("获取相关权限失败:\r\n" + permissionString
                                + "将导致部分功能无法正常使用，需要到设置页面手动授权").setCancelable(false).setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package URI naming this app points the settings intent at its
                                // own details page.
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), (String) null);
                                intent.setData(uri);
                                startActivityForResult(intent, 1025);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (permissionCallback != null) {
                                    permissionCallback.onDenied();
                                }
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                if (permissionCallback != null) {
                                    permissionCallback.onDenied();
                                }
                            }
                        }).show();
                    } else {
                        // When a rationale may still be shown, the denial is reported at once,
                        // without a dialog.
                        if (permissionCallback != null) {
                            permissionCallback.onDenied();
                        }
                    }
                    has_deny = true;
                    break;
                }
            }

            // onGranted fires only when no entry was denied, and an empty grant array also counts
            // as granted here.
            if (!has_deny) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            }
        }
    }

    /**
     * 权限处理回调函数
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
