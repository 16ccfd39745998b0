/*
 * Lets the user edit a saved route that arrives as the serialized "data" extra. It fills the start
 * field and builds one inflated row per unloading point in endContainer, and it keeps a matching
 * UnloadingReq in points and the row itself in endViews. As a result, the same index in
 * endContainer, endViews and points always refers to the same stop. Click listeners receive the
 * activity (and the row, for stop rows). Picker results come back through onActivityResult, which
 * uses currentIndex to choose the row and entry to update. validateEndPoints checks points before
 * the data is used.
 */
package com.melsabex.goodhost.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.bean.request.UnloadingReq;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteEditActivity extends TitleBarActivity {
    /**
     * Edited stop data, kept in the same order as the rows in endContainer; onActivityResult
     * writes picker results here by index.
     */
    List<UnloadingReq> points=new ArrayList<>();
    /**
     * Inflated stop rows in container order, searched by identity in indexOfEndView.
     */
    List<View> endViews =new ArrayList<>();
    private TextView startText;
    LinearLayout endContainer;

    String startAddress;
    String startLat;
    String startLng;
    /**
     * Route passed in by the caller; it must be present, because loadIntentData and initViews
     * dereference it without a null check.
     */
    MyRouteResp.ValBean route;
    /**
     * Index of the row whose picker is open; onActivityResult reads it to choose the row in
     * endContainer and the entry in points, so it must be set before a picker is launched.
     */
    int currentIndex;
    private TextView addButton;

    private TextView saveButton;
    /**
     * The order matters: initViews reads route, so loadIntentData runs first. populateEndPoints
     * needs endContainer from initViews, and bindListeners needs the buttons found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_edit);
        loadIntentData();
        initViews();
        populateEndPoints();
        bindListeners();
    }

    private void loadIntentData(){
        Intent intent =getIntent();
        route= (MyRouteResp.ValBean) intent.getSerializableExtra("data");
        startAddress=route.getStarttxt();
        startLat=route.getStartlat();
        startLng=route.getStartlng();
    }
    private void bindListeners(){
        addButton.setOnClickListener(new RouteEditAddStopClickListener(this));
        startText.setOnClickListener(new RouteEditLocateClickListener(this));
        startText.setOnLongClickListener(new RouteEditLongClickListener(this));
        saveButton.setOnClickListener(new RouteEditSaveClickListener(this));
    }

    /**
     * Returns true only when every stop has an address, a contact and a phone number that passes
     * the mobile or landline check. It stops at the first failure and shows a toast with the
     * 1-based stop number, so a missing contact on points index 1 is reported as stop 2. An empty
     * points list passes. It reads the values stored in points, not the current EditText text.
     */
    final boolean validateEndPoints() {
        //校验数据有效性
        for (int i = 0; i <points.size() ; i++) {
            UnloadingReq end=points.get(i);
            if(EmptyChecker.isNullOrEmpty(end.PointTxt)){
                Toast.makeText(this, "请选择第"+(i+1)+"个终点的地址", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (EmptyChecker.isNullOrEmpty(end.Contacts)){
                Toast.makeText(this, "请填写第"+(i+1)+"个终点的联系人", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (EmptyChecker.isNullOrEmpty(end.Tel)){
                Toast.makeText(this, "请选择第"+(i+1)+"个终点的联系人电话", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The empty branch means the number is valid; only a number that matches neither
            // format reaches the error toast.
            if(PhoneUtils.isMobileNumber(points.get(i).Tel)||PhoneUtils.isLandlineNumber(points.get(i).Tel)){
            }else {
                Toast.makeText(this, "第"+(i+1)+"个联系人电话输入有误", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Only looks up views and shows the start address; list rows are built in populateEndPoints.
     */
    private void initViews() {
        startText = (TextView) findViewById(R.id.startLayout);
        startText.setText(route.getStarttxt());

        endContainer = (LinearLayout) findViewById(R.id.endContainer);

        addButton= (TextView) findViewById(R.id.add);
        saveButton= (TextView) findViewById(R.id.save);
    }

    private void populateEndPoints() {
        // populate end points
        List<MyRouteResp.ValBean.UnloadingpointBean> unloadingpoint = route.getUnloadingpoint();
        // Each pass adds the row to endContainer and endViews and the data to points together, so
        // the three lists stay index-aligned.
        for (int i = 0; i <unloadingpoint.size(); i++) {
            // Inflated with no parent; addView on the next line attaches the row to the container.
            View view= LayoutInflater.from(this).inflate(R.layout.item_end,null,false);
            endContainer.addView(view);
            endViews.add(view);

            MyRouteResp.ValBean.UnloadingpointBean end = unloadingpoint.get(i);
            UnloadingReq unloadingReq = new UnloadingReq();
            unloadingReq.PointTxt = end.getPointtxt();
            unloadingReq.Lat = end.getLat();
            unloadingReq.Lng = end.getLng();
            unloadingReq.Contacts = end.getContacts();
            unloadingReq.Tel= end.getTel();

            // The placeholder below is shown only in the TextView; points keeps the original,
            // possibly empty, address so validateEndPoints still rejects it.
            points.add(unloadingReq);

            TextView textView = (TextView) view.findViewById(R.id.endLayout);
            if(EmptyChecker.isNullOrEmpty(end.getPointtxt())){
                //这里给一个暂时的不为空值就行,到时候判空
                textView.setText("暂未设置");
            }else{
                textView.setText(end.getPointtxt());
            }
            EditText contact = (EditText) view.findViewById(R.id.contact);
            contact.setText(end.getContacts());
            EditText tel = (EditText) view.findViewById(R.id.tel);
            tel.setText(end.getTel());
            ImageView imageView = (ImageView) view.findViewById(R.id.phonebook);

            imageView.setOnClickListener(new RouteEditContactClickListener(this,view));
            view.setOnClickListener(new RouteEditLocateStopClickListener(this,view));
            //不是第一个终点才有长按删除
            if(indexOfEndView(view)!=0) {
                // The row was just appended, so indexOfEndView returns i here; only rows after the
                // first one can be deleted by a long press.
                view.setOnLongClickListener(new RouteEditStopDeleteListener(this, view));
            }
        }
    }

    /**
     * Compares by reference, not equals, and returns -1 for a view that is not in endViews.
     */
    int indexOfEndView(View view) {
        for (int j = 0; j< endViews.size(); j++) {
            if(endViews.get(j)==view){
                return j;
            }
        }
        return -1;
    }

    @Override
    public String getPageTitle() {
        return "编辑路线";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }


    /**
     * Only handles RESULT_OK with a non-null Intent; cancelled pickers leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(data!=null){
                // Location result for the stop at currentIndex: updates its visible address and
                // its coordinates in points. The extra keys are spelled "Ing" and "Iat" and must
                // match what the picker puts in.
                if(requestCode==1024){
                    String address = data.getStringExtra("Address");
                    String lng = data.getStringExtra("Ing");
                    String lat= data.getStringExtra("Iat");
                    LinearLayout row = (LinearLayout) endContainer.getChildAt(currentIndex);
                    // Assumes the first child of the row is the address TextView; a change to the
                    // item_end layout order would break this cast.
                    TextView text = (TextView) row.getChildAt(0);
                    text.setText(address);
                    UnloadingReq end=points.get(currentIndex);
                    // If the entry is null, a new UnloadingReq is created and written back with
                    // points.set so the list holds it.
                    if(end==null){
                        end=new UnloadingReq();
                    }
                    end.PointTxt=address;
                    end.Lat=lat;
                    end.Lng=lng;
                    //回写数据
                    points.set(currentIndex,end);
                }else if(requestCode==2048){
                    // Start-point result: replaces the start fields and label instead of touching
                    // points.
                    String address = data.getStringExtra("Address");
                    startLng = data.getStringExtra("Ing");
                    startLat = data.getStringExtra("Iat");
                    startText.setText(address);
                    startAddress=address;

                }else if(requestCode==300){
                    // 更新编辑界面的联系人和电话,更新列表中联系人和电话
                    ContentResolver contentResolver = getContentResolver();
                    // The returned Uri points at the chosen contact; its display name and id are
                    // read from the first row.
                    Uri uri = data.getData();
                    Cursor phoneCursor = managedQuery(uri, null,null, null, null);
                    phoneCursor.moveToFirst();
                    String phoneNumber = "";
                    String contactName = "";
                    int phoneCount = phoneCursor.getCount();
                    // With no contact row, nothing is updated and the existing name and number
                    // stay.
                    if (phoneCount >0){
                        contactName= phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                        Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);

                        // Goes through every phone number of the contact, so the last one returned
                        // is the one kept.
                        while (phones.moveToNext()) {
                            phoneNumber = phones.getString(phones.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        View view = endContainer.getChildAt(currentIndex);//编辑终点
                        EditText contact= (EditText) view.findViewById(R.id.contact);
                        EditText tel= (EditText) view.findViewById(R.id.tel);
                        contact.setText(contactName);
                        tel.setText(phoneNumber);
                        // Writes the picked name and number into points as well, because
                        // validateEndPoints reads points rather than the EditTexts.
                        UnloadingReq end=points.get(currentIndex);
                        end.Contacts=contactName;
                        end.Tel=phoneNumber;
                    }

                }
            }
        }

    }
}
