/*
 * Builds a rescue order form for a nearby rescue vehicle passed in the "data" extra. It fills in
 * the address, name, deposit, current time and stored phone, loads service items from the server,
 * and submits the order through ServerApi.createRescueOrder. The car type arrives as a
 * CarBrandBean event on the default EventBus, which the activity subscribes to between onCreate
 * and onDestroy. The destination comes back from an address screen under REQUEST_ADDRESS. Clicks
 * and checks are handled by separate listener classes built with this activity; the
 * package-visible fields and the final methods showServiceDialog, validateInput and submitOrder
 * are open to them.
 */
package com.melsabex.goodhost.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.RescueServiceAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.extra.CarBrandBean;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.bean.response.NearResurceCarResp;
import com.melsabex.goodhost.bean.response.RescueServiceResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;
import com.melsabex.goodhost.util.PhoneUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FaChuActivity extends TitleBarActivity {

    private TextView carTypeView;
    private TextView telView;
    private TextView depositView;
    private EditText plateEdit;
    private TextView nameView;
    /**
     * Holds the chosen service text; validateInput rejects an empty value.
     */
    TextView projectView;
    private CheckBox invoiceCheckBox;
    LinearLayout invoiceTitleLayout;
    private TextView timeView;
    private EditText addressEdit;
    private TextView destinationView;
    private EditText remarkEdit;
    private EditText invoiceTitleEdit;
    private TextView confirmButton;

    /**
     * Request code for the destination picker. Only a RESULT_OK reply with this code updates
     * destinationView.
     */
    static int REQUEST_ADDRESS = 1024;

    /**
     * Package-visible and passed unchanged to createRescueOrder; this class never assigns it.
     */
    String invoiceContent;

    int selectedIndex;

    AlertDialog serviceDialog;
    RescueServiceAdapter serviceAdapter;

    List<RescueServiceResp.ValBean> serviceList = new ArrayList<>();

    /**
     * Replaced in initData by the "data" extra, so the default instance only exists before that.
     */
    NearResurceCarResp.ValBean carInfo = new NearResurceCarResp.ValBean();

    /**
     * Set from the CarBrandBean event. At submit time, seriesId and typeId become empty strings if
     * no event supplied them.
     */
    private String seriesId;
    private String brandId;
    private String typeId;

    /**
     * Start empty, so the order sends "" for any of these fields that was never read.
     */
    private String remark = "";
    private String invoiceTitle = "";

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_chu);
        // Must be registered before a CarBrandBean event is posted for onReceive to see it. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        findViews();

        initData();

        initListeners();

        loadServices();
    }

    private void initData() {
        Intent intent = getIntent();

        // The extra must hold a NearResurceCarResp.ValBean. Its address prefills the start field
        // and its deposit fills the label. Its user id, deposit and id go into the order.
        carInfo = (NearResurceCarResp.ValBean) intent.getSerializableExtra("data");
        addressEdit.setText(carInfo.getAddress());

        String name = intent.getStringExtra("name");
        nameView.setText(name);

        // The amount text comes from FormatUtils.formatAmount and is appended after the label and
        // currency sign.
        depositView.setText("待支付押金 ￥  " +
                FormatUtils.formatAmount(carInfo.getForegift()));

        Calendar calendar = Calendar.getInstance();
        // The order time is the moment the form opens, formatted as year-month-day
        // hour:minute:second in the device's default time zone and locale. It is not refreshed at
        // submit.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(calendar.getTime());
        timeView.setText(date);

        SharedPreferences preferences = MyApplication.getInstance().getPreferences();
        String phone = preferences.getString("username", "");
        telView.setText(phone);
    }

    /**
     * Priority 99 makes this subscriber receive the event before lower-priority subscribers with
     * the same thread mode.
     */
    @Subscribe(priority = 99)
    public void onReceive(CarBrandBean event) {
        seriesId = event.getSeriesId();
        brandId = event.getBrandId();
        typeId = event.getTypeId();
        // Without a type name, the label joins brand and series with no separator; for example
        // brand "X" and series "5" show "X5".
        if (event.getTypeName() == null){
            carTypeView.setText(event.getBrandName() + event.getSeriesName());
        } else {
            carTypeView.setText(event.getTypeName());
        }
    }

    private void initListeners() {
        projectView.setOnClickListener(new FaChuClickListener(this));
        invoiceCheckBox.setOnCheckedChangeListener(new InvoiceCheckListener(this));
        carTypeView.setOnClickListener(new CarTypeClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        destinationView.setOnClickListener(new FaChuLocateClickListener(this));
    }

    private void findViews() {
        projectView = (TextView) findViewById(R.id.fachu_project);
        invoiceCheckBox = (CheckBox) findViewById(R.id.fachu_fapiao);

        invoiceTitleLayout = (LinearLayout) findViewById(R.id.fachu_taitou);
        carTypeView = (TextView) findViewById(R.id.fachu_cartype);
        nameView = (TextView) findViewById(R.id.fachu_name);
        telView = (TextView) findViewById(R.id.fachu_tel);
        timeView = (TextView) findViewById(R.id.fachu_time);
        addressEdit = (EditText) findViewById(R.id.fachu_address);
        plateEdit = (EditText) findViewById(R.id.fachu_plant);
        destinationView =  (TextView) findViewById(R.id.fachu_end);
        remarkEdit = (EditText) findViewById(R.id.fachu_beizhu);
        invoiceTitleEdit = (EditText) findViewById(R.id.fachu_tai);
        depositView = (TextView) findViewById(R.id.fachu_yajin);
        confirmButton = (TextView) findViewById(R.id.fachu_queren);
    }

    /**
     * Creates a new dialog around the shared serviceAdapter on each call and stores it in
     * serviceDialog, so code holding this activity can reach the latest one.
     */
    final void showServiceDialog() {
        View view = View.inflate(this, R.layout.service, null);
        ListView listView = (ListView) view.findViewById(R.id.service_listView);
        TextView okTV = (TextView) view.findViewById(R.id.service_ok);
        TextView giveupTV = (TextView) view.findViewById(R.id.service_cancel);
        listView.setAdapter(serviceAdapter);

        serviceDialog = new AlertDialog.Builder(this).create();
        serviceDialog.setView(view);
        serviceDialog.show();

        listView.setOnItemClickListener(new FaChuRescueItemClickListener(this));

        giveupTV.setOnClickListener(new ServiceCancelListener(this));

        okTV.setOnClickListener(new ServiceOkListener(this));
    }

    private void loadServices() {
        // When offline, nothing is loaded and no message is shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }

        ServerApi.getRescueServices(this, new ServicesLoadCallback(this,
                RescueServiceResp.class, "救援服务项目"));
    }

    final void submitOrder() {
        // When offline, the order is not sent, and no message or loading dialog appears.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }

        // The text of each optional field is copied into remark and invoiceTitle, whether it is
        // empty or not.
        if(remarkEdit.getText().toString()!=null){
            remark=remarkEdit.getText().toString();
        }
        if(invoiceTitleEdit.getText().toString()!=null){
            invoiceTitle=invoiceTitleEdit.getText().toString();
        }
        // brandId is passed as it stands, while missing series and type ids are sent as empty
        // strings.
        if (seriesId == null){
            seriesId = "";
        }

        if (typeId == null){
            typeId = "";
        }

        // A new loading dialog is created for every submit and kept in loadingDialog.
        loadingDialog = new LoadingDialog(this,
                "正在下单", false);

        // Argument order matters. The call takes user id, deposit, name, phone, brand, series,
        // type, plate, start address, destination, invoice content, remark, invoice title, vehicle
        // id and time, then a callback that parses the reply as ErrorResp.
        ServerApi.createRescueOrder(this,
                carInfo.getUserid(),
                carInfo.getForegift(),
                nameView.getText().toString(),
                telView.getText().toString(),
                brandId,
                seriesId,
                typeId,
                plateEdit.getText().toString(),
                addressEdit.getText().toString(),
                destinationView.getText().toString(),
                invoiceContent,
                remark,
                invoiceTitle,
                carInfo.getId(),
                timeView.getText().toString(),
                new FaChuOrderCallback(this, ErrorResp.class, "发出救援"));
    }

    /**
     * Stops at the first failure with a toast. The checks run in this order: car type, plate
     * present, plate format via PhoneUtils.isValidPlate, destination, service, and the invoice
     * title only when an invoice is ticked.
     */
    final boolean validateInput() {
        if (EmptyChecker.isNullOrEmpty(carTypeView.getText().toString())) {
            Toast.makeText(this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmptyChecker.isNullOrEmpty(plateEdit.getText().toString())) {
            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!PhoneUtils.isValidPlate(plateEdit.getText().toString())) {
            Toast.makeText(this, "请输入正确的车牌号", Toast.LENGTH_SHORT).show();
            return false;
        }

            if (EmptyChecker.isNullOrEmpty(destinationView.getText().toString())) {
                Toast.makeText(this, "请输入目的地", Toast.LENGTH_SHORT).show();
                return false;
            }

        if (EmptyChecker.isNullOrEmpty(projectView.getText().toString())) {
            Toast.makeText(this, "请选择服务项目", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (invoiceCheckBox.isChecked() &&
                EmptyChecker.isNullOrEmpty(invoiceTitleEdit.getText().toString())) {
            Toast.makeText(this, "请输入发票抬头", Toast.LENGTH_SHORT).show();
            return false;
        }



        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without RESULT_OK, such as a cancel, leaves the destination unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode==RESULT_OK) {
            String address = data.getStringExtra("Address");
            destinationView.setText(address);
        }
    }

    @Override
    public String getPageTitle() {
        return "发出救援";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
