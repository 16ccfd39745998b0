/*
 * Lets the user see, bind or unbind the OBD device on their account. onCreate wires the scan, bind
 * and unbind buttons to listener classes, then asks the server for the current driver info. Each
 * request goes out only while the network is available. Each opens a loading dialog kept in
 * loadingDialog and passes a callback built with this activity. A scanned code comes back through
 * onActivityResult into the ID field, which is where bindDevice reads the ID from.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.BindOBDResp;
import com.melsabex.goodhost.bean.response.MyDriverInfoResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;

/**
 * 绑定OBD: shows the bound device ID, binds a typed or scanned ID, or unbinds it.
 */
public class BindObdActivity extends TitleBarActivity {
    EditText equipIdView;
    /**
     * Replaced by every new request, so it only refers to the dialog of the latest one.
     */
    LoadingDialog loadingDialog;
    /**
     * 1 when opened from the OBD check, so a successful bind goes on to the monitoring screen.
     */
    int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_obd);
        // Read from the "flag" extra, 0 when the extra is absent.
        mode = getIntent().getIntExtra("flag", 0);
        equipIdView = (EditText) findViewById(R.id.equip_id);
        findViewById(R.id.scan).setOnClickListener(new BindObdScanClick(this));
        findViewById(R.id.bind).setOnClickListener(new BindObdBindClick(this));
        findViewById(R.id.unbind).setOnClickListener(new BindObdUnbindClick(this));
        // Runs on every creation, so a recreated screen asks the server again.
        loadBoundDevice();
    }

    private void loadBoundDevice() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog = DialogUtil.showDialog(this, "正在加载", false);
            ServerApi.getMyDriverInfo(this, new BindObdInfoCallback(this, MyDriverInfoResp.class, "OBD信息"));
        }
    }

    /**
     * Java's \d matches ASCII digits only and matches() needs the whole string, so "1024" passes
     * while "", "12a" or " 12" fail with a toast.
     */
    final boolean isValidEquipId(String equipId) {
        // Device IDs are numeric.
        if (!equipId.matches("\\d+")) {
            Toast.makeText(this, "设备号格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    final void bindDevice() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog = DialogUtil.showDialog(this, "正在绑定", false);
            // The field's text is sent as it stands; this method does not call isValidEquipId
            // itself.
            ServerApi.bindOBD(this, equipIdView.getText().toString(),
                    new BindObdBindCallback(this, BindOBDResp.class, "绑定OBD"));
        }
    }

    final void unbindDevice() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog = DialogUtil.showDialog(this, "正在解绑", false);
            // Unbinding sends no device ID from the field, only the callback.
            ServerApi.getBoundOBD(this, new BindObdUnbindCallback(this, BindOBDResp.class, "解绑OBD"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the QR scan started by BindObdScanClick.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            // A result overwrites anything typed; a cancelled scan or a missing intent leaves the
            // field as it was.
            equipIdView.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public String getPageTitle() {
        return "绑定OBD";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
