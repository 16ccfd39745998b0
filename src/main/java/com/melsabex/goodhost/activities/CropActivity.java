/*
 * Loads the image file named by the "file" extra into a circular crop view, and hands the done and
 * rotate buttons to separate listener objects built with this activity. ImageUploadTask uploads a
 * file off the main thread. On a good reply it passes the server path of the upload to
 * ServerApi.getPersonalData with an AvatarUploadCallback. One loading dialog is shared through
 * showLoading and dismissLoading, so code that starts an upload and the task that finishes it work
 * on the same dialog.
 */
package com.melsabex.goodhost.activities;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ImageUpLoadResp;
import com.melsabex.goodhost.bean.response.PersonalDataResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.FileUploader;
import com.melsabex.goodhost.util.NetworkUtil;
import com.google.gson.Gson;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;

public class CropActivity extends AppCompatActivity {
    private ImageButton rotateRightButton;
    private ImageButton doneButton;

    CropImageView cropImageView;
    ProgressBar progressBar;

    /**
     * Created lazily by showLoading and kept for the life of the activity.
     */
    private LoadingDialog loadingDialog;

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so any exit path can
     * call it.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The first call only constructs the dialog with this prompt. Later calls show that same
     * instance again, so the prompt given first is the one that stays.
     */
    public void showLoading(String prompt) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, prompt, false);
        } else {
            loadingDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        String filePath = getIntent().getStringExtra("file");

        findViews();
        loadImage(filePath);
        setListeners();
    }

    private void setListeners() {
        doneButton.setOnClickListener(new CropSaveClickListener(this));
        rotateRightButton.setOnClickListener(new CropRotateClickListener(this));
    }

    /**
     * Crops to a circle, starting with a frame at 75% of the image. The result is capped at 300 by
     * 300 pixels with compression quality 50, so the image sent on is small.
     */
    private void loadImage(String filePath) {
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        cropImageView.setInitialFrameScale(0.75f);
        cropImageView.setCompressQuality(50);
        cropImageView.setOutputMaxSize(300, 300);
        cropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ON_TOUCH);
        // The settings above are applied before loading starts. CropLoadListener receives the
        // outcome of the asynchronous load.
        cropImageView.startLoad(Uri.fromFile(new File(filePath)),
                new CropLoadListener(this));
    }

    private void findViews() {
        rotateRightButton = (ImageButton) findViewById(R.id.buttonRotateRight);
        doneButton = (ImageButton) findViewById(R.id.buttonDone);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
    }

    /**
     * Non-static inner task, so it reaches the outer activity's loading dialog and context
     * directly. It takes the file to upload and yields the server's raw reply text, or null.
     */
    class ImageUploadTask extends AsyncTask<File, Void, String> {
        final CropActivity activity = CropActivity.this;

        public ImageUploadTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only the first file is uploaded; any others passed to execute are ignored.
         */
        protected String doInBackground(File... files) {
            return FileUploader.upload(files[0], ApiUrls.uploadUrl());
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null reply means the upload produced no response. The dialog is closed here
            // because no further request follows.
            if (result == null) {
                dismissLoading();
                Toast.makeText(CropActivity.this, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                return;
            }
            ImageUpLoadResp resp = new Gson().fromJson(result, ImageUpLoadResp.class);
            // Only an error code of "1" goes on to the profile update. Any other code, none, or a
            // reply that parses to null, closes the loading dialog and asks for a retry, as above.
            if (resp != null && "1".equals(resp.getError())) {
                // With no network the dialog is closed with no message, and the profile request is
                // skipped.
                if (!NetworkUtil.isNetworkAvailable(CropActivity.this)) {
                    dismissLoading();
                    return;
                }

                // Sends the path returned by the upload to getPersonalData. The reply is parsed as
                // PersonalDataResp and handled by an AvatarUploadCallback that is given this task.
                ServerApi.getPersonalData(CropActivity.this, resp.getPath(),
                        new AvatarUploadCallback(ImageUploadTask.this,
                                PersonalDataResp.class, "修改个人信息"));

            } else {
                dismissLoading();
                Toast.makeText(CropActivity.this, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
