/*
 * Lets the user change the profile avatar. It shows the stored phone number, asks the server for
 * the current profile, and offers a bottom sheet to take a photo or pick one from the gallery.
 * Camera and storage permission results are routed to EditPersonalDataPermissions, and the methods
 * here for the granted, rationale, denied and never-ask cases open the camera or gallery or show a
 * message. The returned image goes to CropActivity. When the crop comes back OK, an "icon_changed"
 * broadcast reaches the receiver registered in onCreate and removed in onDestroy. The photoFile
 * field links the camera launch to its result.
 */
package com.melsabex.goodhost.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.PersonalDataResp;
import com.melsabex.goodhost.config.StoragePaths;
import com.melsabex.goodhost.listener.BackPressListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

public class EditPersonalDataActivity extends TitleBarActivity {

    RoundedImageView iconView;
    TextView nameView;
    TextView cityView;
    private TextView phoneView;
    private TextView doneView;
    private LinearLayout photoLayout;

    /**
     * Set by getPhotoFile when the camera is launched, and read back when the camera returns to
     * find the picture it wrote.
     */
    private File photoFile;

    /**
     * Registered in onCreate for the "icon_changed" action and unregistered in onDestroy.
     */
    private BroadcastReceiver iconChangedReceiver;

    /**
     * Added to the caller's code for the gallery and camera launches. Their results can then be
     * told apart from the crop result, which comes back with the bare code.
     */
    public static int REQUEST_CODE_BASE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_data);

        findViews();

        loadPhoneFromPrefs();

        setListeners();

        registerIconReceiver();

        loadAvatar();
    }

    /**
     * Shows the phone number saved under "username", or an empty string when none is stored.
     */
    private void loadPhoneFromPrefs() {
        SharedPreferences preferences = MyApplication.getInstance().getPreferences();
        String tel = preferences.getString("username", "");
        phoneView.setText(tel);
    }

    /**
     * Passes null for the path argument, where CropActivity passes the uploaded image path. The
     * reply is parsed as PersonalDataResp and handled by PersonalDataCallback.
     */
    private void loadAvatar() {
        ServerApi.getPersonalData(this, null, new PersonalDataCallback(this,
                PersonalDataResp.class, "获得头像"));
    }

    private void registerIconReceiver() {
        iconChangedReceiver = new AvatarChangedReceiver(this);

        IntentFilter changeFilter = new IntentFilter("icon_changed");
        registerReceiver(iconChangedReceiver, changeFilter);
    }

    private void findViews() {
        iconView = (RoundedImageView) findViewById(R.id.icon);

        doneView = (TextView) findViewById(R.id.done);
        photoLayout = (LinearLayout) findViewById(R.id.photoLayout);
        nameView = (TextView) findViewById(R.id.nameTV);
        phoneView = (TextView) findViewById(R.id.phoneTV);
        cityView = (TextView) findViewById(R.id.selected_city);
    }

    private void setListeners() {
        photoLayout.setOnClickListener(new PickImageClickListener(this));
        doneView.setOnClickListener(new CloseClickListener(this));
    }


    /**
     * Builds a bottom-aligned chooser with camera, album and cancel buttons that cannot be
     * dismissed by touching outside. requestCode is handed to both the camera and the album
     * listeners.
     */
    public void showPhotoDialog(int requestCode) {
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.photo_select_dialog2, null);
        AlertDialog photoSelectDialog = new AlertDialog.Builder(this)
                .create();
        photoSelectDialog.show();
        // A ColorDrawable with no color set is transparent, so only the dialog layout's own
        // background shows.
        photoSelectDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable());
        // The custom view is set only after show(), because an AlertDialog builds its own content
        // when first shown and would replace a view set earlier.
        photoSelectDialog.setContentView(dialogView);
        photoSelectDialog.setCanceledOnTouchOutside(false);
        photoSelectDialog.getWindow().setWindowAnimations(
                R.style.photo_select_dialog_animation);// 添加动画
        photoSelectDialog
                .getWindow()
                .setGravity(
                        Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        Button takePhoto = (Button) dialogView
                .findViewById(R.id.takePhoto);
        Button fromAlbum = (Button) dialogView
                .findViewById(R.id.fromAlbum);
        Button cancel = (Button) dialogView
                .findViewById(R.id.cancel);

        cancel.setOnClickListener(new DialogDismissClickListener(this, photoSelectDialog));

        takePhoto.setOnClickListener(new TakePhotoClickListener(this, requestCode,
                photoSelectDialog));

        fromAlbum
                .setOnClickListener(new FromAlbumClickListener(this, requestCode,
                        photoSelectDialog));
    }


    /**
     * Opens the gallery picker. The result arrives in onActivityResult as REQUEST_CODE_BASE plus
     * requestCode; for example 100 + 0x404 = 1128 is the album branch there.
     */
    public void onStoragePermissionGranted(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_BASE + requestCode);
    }

    void showCameraRationale(PermissionRequest callback) {
        new AlertDialog.Builder(this).setMessage("'滴客用车允许照相机权限'")
                .setPositiveButton("同意", new AvatarCameraAgreeListener(this, callback))
                .setNegativeButton("拒绝", new AvatarCameraRefuseListener(this, callback))
                .show();
    }

    void onCameraDenied() {
        Toast.makeText(this, "你拒绝了照相机权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    void onCameraNeverAskAgain() {
        Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    /**
     * The camera is told to write its picture to avatar.jpg in StoragePaths.picturesDir.
     * getPhotoFile records that file in photoFile for onActivityResult.
     */
    public void onCameraPermissionGranted(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPhotoFile(
                "avatar")));
        startActivityForResult(intent, REQUEST_CODE_BASE + requestCode);
    }

    void showStorageRationale(PermissionRequest callback) {
        new AlertDialog.Builder(this).setMessage("'滴客用车允许照相机权限'")
                .setPositiveButton("同意", new AvatarStorageAgreeListener(this, callback))
                .setNegativeButton("拒绝", new AvatarStorageRefuseListener(this, callback))
                .show();
    }

    void onStorageDenied() {
        Toast.makeText(this, "你拒绝了照相机权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    void onStorageNeverAskAgain() {
        Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the directory when it is missing, then stores the file in photoFile as a side
     * effect. The file itself is not created here; the camera app writes it.
     */
    public File getPhotoFile(String fileName) {
        File dir = new File(StoragePaths.picturesDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        photoFile = new File(dir, fileName + ".jpg");
        return photoFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the grant results to EditPersonalDataPermissions together with this activity and
        // the request code.
        EditPersonalDataPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored. Both launch results start a crop with code 0x400. Camera:
        // 100 + 0x400 = 1124, and 1124 - 100 = 0x400. Album: 100 + 0x404 = 1128, and 1128 - 100 -
        // 4 = 0x400. When the crop returns OK under 0x400, the "icon_changed" broadcast notifies
        // the receiver set up in registerIconReceiver.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_BASE + 0x400) {
                startCrop(photoFile, requestCode - REQUEST_CODE_BASE);
            } else if (requestCode == REQUEST_CODE_BASE + 0x404) {
                // Finds the file path behind the picked content URI through its MediaStore DATA
                // column. A null path skips the crop.
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(uri, proj, null, null,
                        null);
                cursor.moveToFirst();
                String image_path = cursor.getString(cursor
                        .getColumnIndex(proj[0]));
                cursor.close();
                if (image_path != null) {
                    startCrop(new File(image_path), requestCode - REQUEST_CODE_BASE - 4);
                }
            } else if (requestCode == 0x400) {
                // 发送广播
                sendBroadcast(new Intent("icon_changed"));
            }
        }
    }

    /**
     * CropActivity reads the absolute path from the "file" extra, and its result comes back to
     * onActivityResult under the given code.
     */
    private void startCrop(File file, int requestCode) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("file", file.getAbsolutePath());
        startActivityForResult(intent, requestCode);
    }

    @Override
    public String getPageTitle() {
        return "修改资料";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only if onCreate never reached registration, in which case
        // unregistering is skipped.
        if (iconChangedReceiver != null) {
            unregisterReceiver(iconChangedReceiver);
        }
    }
}
