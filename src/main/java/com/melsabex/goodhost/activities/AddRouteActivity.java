/*
 * Builds a route from a start point and one or more destination rows, then checks and collects the
 * entered data for saving. The start point comes from the first location fix or from a result with
 * request code 2048. Each destination row is inflated by addRow and tracked by index in three
 * parallel places: the container's children, rowViews and destinations. Row and start-point clicks
 * go to separate listener classes, and the results of the pickers they lead to arrive in
 * onActivityResult, keyed by request code and selectedIndex. Before validateInput can check the
 * typed contacts and phone numbers, saveContacts must copy them into destinations.
 */
package com.melsabex.goodhost.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.request.UnloadingReq;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.NetworkUtil;
import com.melsabex.goodhost.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class AddRouteActivity extends TitleBarActivity implements BDLocationListener {

    private TextView startView, addButton, saveButton;
    LinearLayout container;
    /**
     * Position i holds the request for the i-th row in container and rowViews; addRow appends to
     * all three together, so the indexes stay aligned.
     */
    List<UnloadingReq> destinations = new ArrayList<>();
    List<View> rowViews = new ArrayList<>();
    /**
     * Start point, set by the first location fix or replaced by a request code 2048 result, and
     * required by validateInput.
     */
    String address, longitude, latitude;
    private LocationClient locationClient;
    BDLocation location;
    /**
     * Lets only the first non-null fix fill the start point, so later fixes cannot overwrite an
     * address set from a 2048 result.
     */
    private boolean firstLocate = true;
    /**
     * Row that the next result for request codes 1024 or 300 is written into.
     */
    int selectedIndex;
    View currentView;
    EditText contactEdit, telEdit;
    /**
     * Scratch reference reused by saveContacts for the request being filled.
     */
    private UnloadingReq currentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        bindViews();
        // Starts the screen with one empty destination row.
        initRows();
        bindListeners();
        startLocation();
    }

    private void initRows() {
        addRow();
    }

    private void startLocation() {
        // Without network no client is created and startView keeps its layout text. onDestroy then
        // skips cleanup because locationClient stays null.
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (networkAvailable) {
            // The start view is disabled until onReceiveLocation re-enables it, so it cannot be
            // tapped while a fix is pending.
            startView.setText("正在定位...");
            startView.setEnabled(false);
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(this);
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(0);
            option.setOpenGps(true);
            // Address lookup is requested because onReceiveLocation shows getAddrStr as the start
            // text.
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    private void bindListeners() {
        addButton.setOnClickListener(new AddRouteAddStopClickListener(this));
        startView.setOnClickListener(new LocateRouteClickListener(this));
        startView.setOnLongClickListener(new AddRouteLongClickListener(this));
        //添加完成
        saveButton.setOnClickListener(new AddRouteSaveClickListener(this));
    }

    /**
     * Registers the new row in container, rowViews and destinations in the same order, so index i
     * means the same row in all three. Each row gets its own listeners for click, long click and
     * the phone book button.
     */
    final void addRow() {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_destination, null);
        container.addView(view);
        rowViews.add(view);
        destinations.add(new UnloadingReq());

        view.setOnClickListener(new AddRouteLocateClickListener(this, view));
        view.setOnLongClickListener(new RemoveAddressLongClickListener(this, view));
        view.findViewById(R.id.phonebook).setOnClickListener(new AddRouteContactClickListener(this, view));
    }

    /**
     * Compares by reference, not equals, and returns -1 when the view is not in rowViews.
     */
    int indexOfRow(View row) {
        for (int i = 0; i < rowViews.size(); i++) {
            if (rowViews.get(i) == row) return i;
        }
        return -1;
    }

    /**
     * 验证输入的信息
     */
    final boolean validateInput() {
        // Checks run in order and stop at the first failure: the start address, then for each
        // destination its position, contact, phone and phone format.
        if (EmptyChecker.isNullOrEmpty(address)) {
            Toast.makeText(this, "请选择起点", Toast.LENGTH_SHORT).show();
            return false;
        }
        Log.e("un", destinations.toString());
        for (int i = 0; i < destinations.size(); i++) {
            UnloadingReq row = destinations.get(i);
            if (EmptyChecker.isNullOrEmpty(row.PointTxt)) {
                // Row numbers in messages are 1-based: the row at index 0 is reported as the
                // first.
                Toast.makeText(this, "请选择第" + (i + 1) + "个终点的位置", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (EmptyChecker.isNullOrEmpty(row.Contacts)) {
                Toast.makeText(this, "请输入第" + (i + 1) + "个终点的联系人", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (EmptyChecker.isNullOrEmpty(row.Tel)) {
                Toast.makeText(this, "请输入第" + (i + 1) + "个终点的联系人电话", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A number passes if it is a mobile or a landline number; otherwise the message tells
            // a missing area code apart from any other bad format.
            if (!PhoneUtils.isMobileNumber(row.Tel) && !PhoneUtils.isLandlineNumber(row.Tel)) {
                if (PhoneUtils.isMissingAreaCode(row.Tel)) {
                    Toast.makeText(this, "请添加第" + (i+1) + "个联系人的电话区号", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "第" + (i+1) + "个联系人电话输入有误", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public void pickContact() {
        // Request code 300 routes the picked contact to the branch in onActivityResult that fills
        // the selectedIndex row.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 300);
    }

    void requestContactPermission(permissions.dispatcher.PermissionRequest request) {
        // The same PermissionRequest is passed to both button listeners, so either one can proceed
        // with it or cancel it.
        new AlertDialog.Builder(this).setMessage("'示例出行'请求获取联系人权限")
                .setPositiveButton("同意", new AddRouteAgreeClickListener(this, request))
                .setNegativeButton("拒绝", new AddRouteRefuseClickListener(this, request))
                .show();
    }

    void showContactPermissionDenied() {
        Toast.makeText(this, "你拒绝了联系人权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void bindViews() {
        startView = (TextView) findViewById(R.id.startLayout);
        addButton = (TextView) findViewById(R.id.add);
        saveButton = (TextView) findViewById(R.id.save);
        container = (LinearLayout) findViewById(R.id.endContainer);
    }

    /**
     * 将每个终点填写的联系人和电话写入对应的请求
     */
    final void saveContacts() {
        // Reads row i as container child i, which relies on the container holding only destination
        // rows, in the same order as destinations.
        for (int i = 0; i < destinations.size(); i++) {
            View row = container.getChildAt(i);
            EditText contact = (EditText) row.findViewById(R.id.contact);
            EditText tel = (EditText) row.findViewById(R.id.tel);
            currentRequest = destinations.get(i);
            currentRequest.Contacts = contact.getText().toString();
            currentRequest.Tel = tel.getText().toString();
        }
    }

    @Override
    public String getPageTitle() {
        return "添加路线";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates and unregisters this listener so no fix is delivered once the activity is
        // destroyed.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(this);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A fix can arrive after the activity is finishing, so it is dropped then.
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }

        location = bdLocation;
        // Re-enabled for every fix, a null one included, so the start view becomes clickable again
        // even when locating failed.
        startView.setEnabled(true);

        if (location == null) {
            startView.setText("点击添加起点");
            return;
        }

        // firstLocate is cleared only on this non-null path, so a null fix still lets a later one
        // through.
        if (firstLocate) {
            firstLocate = false;
        } else {
            return;
        }

        address = bdLocation.getAddrStr();
        // Coordinates are kept as strings; for example 31.5 becomes "31.5".
        latitude = bdLocation.getLatitude() + "";
        longitude = bdLocation.getLongitude() + "";

        // A fix without an address leaves address null, so validateInput still asks for a start
        // point.
        if (address != null) startView.setText(address);
        else startView.setText("点击添加起点");
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data change nothing.
        if (resultCode != RESULT_OK || data == null)
            return;
        // Destination result: the address goes into the first child view of the selectedIndex row,
        // and the extras fill that row's request, with "Ing" stored as Lng and "Iat" as Lat.
        if (requestCode == 1024) {
            String addressStr = data.getStringExtra("Address");
            String ingStr = data.getStringExtra("Ing");
            String iatStr = data.getStringExtra("Iat");
            LinearLayout row = (LinearLayout) container.getChildAt(selectedIndex);
            ((TextView) row.getChildAt(0)).setText(addressStr);
            UnloadingReq request = destinations.get(selectedIndex);
            if (request == null) {
                request = new UnloadingReq();
            }
            request.PointTxt = addressStr;
            request.Lat = iatStr;
            request.Lng = ingStr;
            destinations.set(selectedIndex, request);
        } else if (requestCode == 2048) {
            // A start point result replaces whatever the location fix set, using the same extra
            // names as the destination branch.
            address = data.getStringExtra("Address");
            longitude = data.getStringExtra("Ing");
            latitude = data.getStringExtra("Iat");
            startView.setText(address);
        } else if (requestCode == 300) {
            currentView = container.getChildAt(selectedIndex);
            contactEdit = (EditText) currentView.findViewById(R.id.contact);
            telEdit = (EditText) currentView.findViewById(R.id.tel);
            UnloadingReq request = destinations.get(selectedIndex);

            Uri uriContact = data.getData();
            Log.e("TAG",uriContact.toString());
            String phoneName = "";
            ContentResolver cr = getContentResolver();
            // The picked contact's row supplies the display name for the contact field of the
            // selectedIndex row.
            Cursor cursor =cr.query(uriContact,null, null, null, null);
            Log.i("slack",cursor.moveToFirst()+" "+cursor.getColumnCount()+" "+cursor.getCount());
            if(cursor.moveToFirst()){
                phoneName =cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                Log.e("slack", "phoneName:" + phoneName);
                contactEdit.setText(phoneName);
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                // HAS_PHONE_NUMBER is compared as text: "1" gives true, anything else gives false.
                Boolean isPhone = Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false");
                if (isPhone) {
                    // A second query lists the phone rows whose contact id matches the picked
                    // contact.
                    Cursor phones = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + contactId, null, null);
                    // Each number overwrites the tel field, so with several numbers the last one
                    // read stays. Spaces are removed, so "12 34" becomes "1234".
                    while (phones.moveToNext()) {
                        String phoneNumber = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Log.i("slack","phoneNumber:"+phoneNumber);
                        phoneNumber = phoneNumber.replace(" ","");
                        telEdit.setText(phoneNumber);
                    }
                    phones.close();
                }
            }else {
                android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setMessage("示例出行需要开启读取联系人权限")
                        .setPositiveButton("设置", new SettingsDialogListener(this)).setNegativeButton("取消", null).create();
                dialog.show();
            }
            cursor.close();
        }
    }
}
