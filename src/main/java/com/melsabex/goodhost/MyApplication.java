/*
 * Sets up process-wide services in onCreate: a Volley request queue, the map and push SDKs, a
 * private preferences file named "AppSP" with one shared editor, and a list of activities. Static
 * members expose the instance and the activity list, so getInstance, addActivity and exitApp rely
 * on onCreate having run first.
 */
package com.melsabex.goodhost;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 它是application  在这里面可以初始化很多值
 */
public class MyApplication extends Application {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private RequestQueue requestQueue;
    @Override
    public void onCreate() {
        super.onCreate();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        //百度地图
        SDKInitializer.initialize(getApplicationContext());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //实例化自身
        instance = this;
        //实例化项目配置文件
        preferences = getSharedPreferences("AppSP", MODE_PRIVATE);
        // One editor is kept for the whole process and is reused by all three save methods.
        editor = preferences.edit();
        //Activity任务栈
        activityStack = new ArrayList<>();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private static MyApplication instance;
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public static void addActivity(FragmentActivity fragmentActivity) {
        activityStack.add(fragmentActivity);
    }

    /**
     * Finishes every registered activity, skipping null entries, then ends the process with status
     * 0; activities that were never passed to addActivity are not finished here.
     */
    public static void exitApp() {
        for (FragmentActivity fragmentActivity : activityStack) {
            if (fragmentActivity != null) {
                fragmentActivity.finish();
            }
        }
        System.exit(0);
    }
    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
    private static List<FragmentActivity> activityStack;

    public SharedPreferences getPreferences() {
        return preferences;
    }
    /**
     * Each save writes one key and commits synchronously on the calling thread, so the value is on
     * disk when the method returns.
     */
    public void saveString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }
    public void saveBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }
    public void saveInt(String key, int value){
        editor.putInt(key, value);
        editor.commit();
    }
}
