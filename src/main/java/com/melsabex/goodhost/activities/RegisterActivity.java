/*
 * Vehicle registration form. The scan button starts the code scanner with request 1024, whose
 * "result" fills the OBD device field; each date field opens a DatePickerDialog with its own
 * picker type, and RegisterDateSetListener writes the choice back. validateInput reads the
 * purchase date from its view's text but judges the inspection and insurance dates by their day
 * fields. submitRegister sends them with ServerApi.updateVehicleDates and the reply goes to
 * RegisterSubmitCallback.
 */
package com.melsabex.goodhost.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.Calendar;

/**
 * 车辆登记: OBD device ID (typed or scanned), purchase date, annual inspection and insurance dates.
 */
public class RegisterActivity extends TitleBarActivity {
    private EditText obdIdEdit;
    TextView registerTimeView;
    TextView inspectTimeView;
    TextView insuranceTimeView;
    /**
     * Month and day of the annual inspection, set by RegisterDateSetListener type 2.
     */
    String inspectionMonth;
    String inspectionDay;
    /**
     * Month and day of the insurance date, set by RegisterDateSetListener type 3.
     */
    String insuranceMonth;
    String insuranceDay;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        obdIdEdit = (EditText) findViewById(R.id.obd_id);
        registerTimeView = (TextView) findViewById(R.id.register_time);
        inspectTimeView = (TextView) findViewById(R.id.inspect_time);
        insuranceTimeView = (TextView) findViewById(R.id.insurance_time);
        findViewById(R.id.scan).setOnClickListener(new RegisterScanQrClickListener(this));
        registerTimeView.setOnClickListener(new RegisterBuyDateClickListener(this));
        inspectTimeView.setOnClickListener(new RegisterInspectionDateClickListener(this));
        insuranceTimeView.setOnClickListener(new RegisterInsuranceDateClickListener(this));
        findViewById(R.id.submit).setOnClickListener(new RegisterSubmitClickListener(this));
    }

    /**
     * pickerType goes straight to the listener, which decides which field gets the date; types 2
     * and 3 are inspection and insurance per the field comments.
     */
    final void showDatePicker(int pickerType) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new RegisterDateSetListener(this, pickerType),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Checks stop at the first missing item, showing its toast and returning false.
     */
    final boolean validateInput() {
        if (EmptyChecker.isNullOrEmpty(obdIdEdit.getText().toString())) {
            Toast.makeText(this, "请输入OBD设备号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmptyChecker.isNullOrEmpty(registerTimeView.getText().toString())) {
            Toast.makeText(this, "请选择购车时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The inspection date counts as chosen once its day is set; its month is not checked.
        if (EmptyChecker.isNullOrEmpty(inspectionDay)) {
            Toast.makeText(this, "请选择年检时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmptyChecker.isNullOrEmpty(insuranceDay)) {
            Toast.makeText(this, "请选择保险到期时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    final void submitRegister() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The dialog is shown only when the request is actually sent; offline, nothing
            // happens.
            loadingDialog = DialogUtil.showDialog(this, "正在提交", false);
            // The purchase date goes as its displayed text; inspection and insurance go as month
            // and day only, with no year.
            ServerApi.updateVehicleDates(this, obdIdEdit.getText().toString(),
                    registerTimeView.getText().toString(), inspectionMonth, inspectionDay,
                    insuranceMonth, insuranceDay, new RegisterSubmitCallback(this, ErrorResp.class, "完善车辆信息"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the QR scan started by RegisterScanQrClickListener.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            obdIdEdit.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public String getPageTitle() {
        return "车辆登记";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
