/*
 * Builds the personal page. It binds the row views, requests the avatar from the server, asks for
 * write permission, wires the rows to their click listeners, initialises ShareSDK and listens for
 * the avatar-changed broadcast until the fragment is destroyed. Its static helpers measure, format
 * and delete the app storage directory for ClearCacheClickListener. share() reads shareType to
 * pick QQ, WeChat or WeChat Moments. Permission results are passed to PermissionHelper, and the
 * rationale dialogs and denial toasts are package-private methods for callers in the same package.
 */
package com.melsabex.goodhost.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.activities.EditPersonalDataActivity;
import com.melsabex.goodhost.activities.FeedbackActivity;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.PersonalDataResp;
import com.melsabex.goodhost.listener.StartActivityListener;

import java.io.File;
import java.text.DecimalFormat;

import permissions.dispatcher.PermissionRequest;

public class MineFragment extends LazyFragment {
    /**
     * Package-private, unlike the other views, so classes in this package can reach the avatar
     * view.
     */
    ImageView photoView;
    private TextView usernameView;
    private LinearLayout shareLayout;
    private LinearLayout walletLayout, feedbackLayout, aboutUsLayout, hotlineLayout, clearCacheLayout;
    private LinearLayout logoutLayout, versionLayout, bindLayout;

    /**
     * Kept so onDestroy unregisters the same receiver instance that registerIconReceiver
     * registered.
     */
    private BroadcastReceiver iconChangedReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Views must be bound first, because setClickListeners uses them. The clear-cache row is not
     * wired here; setClearCacheClickListener wires it.
     */
    @Override
    protected void initView(View view, Bundle inState) {

        initViews(view);
        loadAvatar();
        PermissionHelper.requestWritePermission(this);
        setClickListeners();

        ShareSDK.initSDK(getActivity());
        registerIconReceiver();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_mine_fragment_layout;
    }

    /**
     * Asks the server for personal data with a null second argument; HeadImageCallback is given
     * this fragment and handles the reply.
     */
    private void loadAvatar() {

        ServerApi.getPersonalData(getContext(), null, new HeadImageCallback(this, PersonalDataResp.class, "获得头像"));

    }

    private void setClickListeners() {
        bindLayout.setOnClickListener(new BindObdClickListener(this));
        versionLayout.setOnClickListener(new VersionUpdateClickListener(this));
        photoView.setOnClickListener(new StartActivityListener(getActivity(), EditPersonalDataActivity.class));
        walletLayout.setOnClickListener(new WalletClickListener(this));
        aboutUsLayout.setOnClickListener(new WebsiteClickListener(this));
        hotlineLayout.setOnClickListener(new HotlineClickListener(this));
        feedbackLayout.setOnClickListener(new StartActivityListener(getActivity(), FeedbackActivity.class));
        logoutLayout.setOnClickListener(new LogoutClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
    }

    private void initViews(View view) {
        photoView = (ImageView) view.findViewById(R.id.photo);
        usernameView = (TextView) view.findViewById(R.id.username);
        // Shows the stored username, or an empty string if none has been saved.
        usernameView.setText(MyApplication.getInstance().getPreferences().getString("username", ""));
        shareLayout = (LinearLayout) view.findViewById(R.id.share);
        walletLayout = (LinearLayout) view.findViewById(R.id.myWallet);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.feedback);
        aboutUsLayout = (LinearLayout) view.findViewById(R.id.aboutus);
        hotlineLayout = (LinearLayout) view.findViewById(R.id.hotline);
        clearCacheLayout = (LinearLayout) view.findViewById(R.id.clearCache);
        logoutLayout = (LinearLayout) view.findViewById(R.id.logout);
        versionLayout = (LinearLayout) view.findViewById(R.id.version);
        bindLayout = (LinearLayout) view.findViewById(R.id.bind);
    }

    /**
     * setClickListeners does not wire the clear-cache row; this public method does.
     */
    public void setClearCacheClickListener() {
        clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));
    }

    /**
     * 注册头像改变时的广播接受器
     */
    private void registerIconReceiver() {
        // Registered on the host activity with a filter that matches only on the action. That is
        // why onDestroy must unregister it from that same activity.
        iconChangedReceiver = new AvatarChangedReceiver(this);
        IntentFilter filter = new IntentFilter("icon_changed" );
        getActivity().registerReceiver(iconChangedReceiver, filter);
    }

    /**
     * 终止时，销毁广播接受器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and relies on getActivity() still being available for the
        // unregister call.
        getActivity().unregisterReceiver(iconChangedReceiver);
    }

    /**
     * Returns at once, because CacheClearThread does the deletion; callers cannot tell when it
     * ends.
     */
    public static void deleteInBackground(File file) {
        new CacheClearThread(file).start();
    }

//      循环遍历目录下面的所有文件

    public static long getFolderSize(File file) {
        long size = 0;

        File[] fileList = file.listFiles();

        for (int i = 0; i < fileList.length; i++) {

            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);

            } else {
                try {
                    size = size + com.mob.tools.utils.R.getFileSize(fileList[i]);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }


        return size;
    }

    /**
     * 换算单位
     */
    public  static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return format.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            double kbsize = size / 1024.0;
            return format.format(kbsize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            double mbsize = size / 1024.0 / 1024.0;
            return format.format(mbsize) + "MB";
        } else {
            double gbsize = size / 1024.0 / 1024.0 / 1024.0;
            return format.format(gbsize) + "GB";
        }
    }

    /**
     * Read by share(): 1 selects QQ, 2 WeChat and 3 WeChat Moments; any other value makes share()
     * do nothing.
     */
    int shareType;

    /**
     * Each branch fills that platform's own ShareParams with the same title, text, link and image.
     * It then fetches the Platform from ShareSDK, sets a result listener built with this fragment
     * and calls share.
     */
    public void share() {
        switch (shareType) {
            case 1 :
                QQ.ShareParams qqParams = new QQ.ShareParams();
                qqParams.setTitle("快达出行用车端");
                // QQ takes the link as the title's target. The WeChat branches instead set the web
                // page share type and pass the link with setUrl.
                qqParams.setTitleUrl("http://api.rides.example/app/install/download"); // 标题的超链接
                qqParams.setText("一款网约车平台");
                qqParams.setImageUrl("http://cdn.rides.example/Images/shareFX.png");


                Platform qq = ShareSDK.getPlatform(getContext(), QQ.NAME);
                qq.setPlatformActionListener(new ShareResultToaster(this));
                qq.share(qqParams);
                break;
            case 2 :
                //调起微信分享
                Wechat.ShareParams params = new Wechat.ShareParams();
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle("快达出行用车端");
                params.setUrl("http://api.rides.example/app/install/download");
                params.setText("一款网约车平台");
                params.setImageUrl("http://cdn.rides.example/Images/shareFX.png");

                Platform wechat = ShareSDK.getPlatform(getContext(), Wechat.NAME);
                wechat.setPlatformActionListener(new ShareResultNotifier(this));
                wechat.share(params);
                break;
            case 3 :
                //调起微信分享
                WechatMoments.ShareParams wechatMoment = new WechatMoments.ShareParams();
                wechatMoment.setShareType(Platform.SHARE_WEBPAGE);
                wechatMoment.setTitle("快达出行用车端");
                wechatMoment.setText("一款网约车平台");
                wechatMoment.setUrl("http://api.rides.example/app/install/download");
                wechatMoment.setImageUrl("http://cdn.rides.example/Images/shareFX.png");

                Platform wechatmonents = ShareSDK.getPlatform(getContext(), WechatMoments.NAME);
                wechatmonents.setPlatformActionListener(new ShareResultReporter(this));
                wechatmonents.share(wechatMoment);
                break;
        }
    }

    /**
     * Calls super first, then forwards only the request code and grant results to
     * PermissionHelper; the permission names are not passed on.
     */
    @Override
    public void onRequestPermissionsResult(int
                                                   requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Both buttons receive the same PermissionRequest, so the listener for whichever button is
     * pressed holds the pending request.
     */
    void showReadPermissionsRationale(final PermissionRequest callback) {
        new AlertDialog.Builder(getContext())
                .setMessage("‘快达出行’申请存储权限和读取电话状态权限")
                .setPositiveButton("同意", new RationaleConfirmListener(this, callback))
                .setNegativeButton("拒绝", new RationaleCancelListener(this, callback))
                .show();
    }

    /**
     * Same shape as the read rationale, but with its own message and its own pair of listener
     * classes.
     */
    void showWritePermissionRationale(final PermissionRequest callback) {
        new AlertDialog.Builder(getContext())
                .setMessage("‘快达出行’申请读取存储权限")
                .setPositiveButton("同意", new RationaleAcceptListener(this, callback))
                .setNegativeButton("拒绝", new RationaleDismissListener(this, callback))
                .show();
    }

    /**
     * Only informs the user with a short toast; nothing is retried here.
     */
    void onWritePermissionDenied() {
        Toast.makeText(getContext(), "你拒绝了读取存储权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a short toast; no further request is made here.
     */
    void onWritePermissionNeverAskAgain() {
        Toast.makeText(getContext(), "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }
}
