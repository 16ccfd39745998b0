/*
 * Collects the recipient's name, phone and delivery address. Values passed in the Intent are shown
 * first, then listeners let the user pick an address (result code 2000) or a phone contact (code
 * 301). The contact pick goes through a permission flow: the PermissionsDispatcher request is
 * shown in a dialog, and onRequestPermissionsResult is forwarded to ContactPermissionHelper.
 * addressSelected records whether an address has been set, either from the Intent or from the
 * picker.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.BackPressListener;

public class OrderRequestActivity extends TitleBarActivity {
    EditText contactEdit, telEdit;
    private EditText addressEdit;
    String address, endLng, endLat;
    private ImageView phonebookButton;
    private TextView confirmButton;
    /**
     * Becomes true only when an address is actually present; a name and phone alone leave it
     * false.
     */
    boolean addressSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_request);
        bindViews();
        fillFromIntent();
        bindListeners();
    }

    private void fillFromIntent() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String tel = intent.getStringExtra("tel");
        address = intent.getStringExtra("address");
        endLng = intent.getStringExtra("endLng");
        endLat = intent.getStringExtra("endLat");
        contactEdit.setText(name);
        telEdit.setText(tel);
        // A missing "address" extra leaves both the field and the flag unchanged, while name and
        // tel are set even when null.
        if (address != null) {
            addressEdit.setText(address);
            addressSelected = true;
        }
    }

    private void bindListeners() {
        addressEdit.setOnClickListener(new ContactLocateListener(this));
        phonebookButton.setOnClickListener(new ContactPermissionClickListener(this));
        confirmButton.setOnClickListener(new ContactSaveClickListener(this));
    }

    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // 301 is the request code that onActivityResult matches to read the chosen contact.
        startActivityForResult(intent, 301);
    }

    /**
     * The PermissionsDispatcher request is handed to both dialog buttons, so the allow and deny
     * listeners can continue or cancel the pending request.
     */
    void requestContactPermission(permissions.dispatcher.PermissionRequest callback) {
        new AlertDialog.Builder(this).setMessage("'速运通'请求获取联系人权限")
                .setPositiveButton("同意", new PermissionAllowListener(this, callback))
                .setNegativeButton("拒绝", new PermissionDenyListener(this, callback))
                .show();
    }

    void showPermissionDenied() {
        Toast.makeText(this, "你拒绝了联系人权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    void showPermissionNeverAsk() {
        Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    private void bindViews() {
        addressEdit = (EditText) findViewById(R.id.endLayout);
        contactEdit = (EditText) findViewById(R.id.contact);
        telEdit = (EditText) findViewById(R.id.tel);
        phonebookButton = (ImageView) findViewById(R.id.phonebook);
        confirmButton = (TextView) findViewById(R.id.confirm);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the grant results and the code are forwarded; the helper decides what to do with
        // them.
        ContactPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public String getPageTitle() {
        return "收货信息";
    }


    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent is ignored for both request codes.
        if(resultCode!=RESULT_OK||data==null){
            return;
        }
        // The picked address replaces any address from the Intent, and endLng and endLat are taken
        // from the same result.
        if (requestCode == 2000) {
            address = data.getStringExtra("Address");
            endLng = data.getStringExtra("Ing");
            endLat = data.getStringExtra("Iat");
            addressEdit.setText(address);
            addressSelected = true;
        }
        if (requestCode == 301) {
            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            // An empty cursor gets no name or phone; instead a dialog is shown that offers to open
            // the settings.
            if (c.moveToFirst()) {
                String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contactEdit.setText(name);
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER comes back as text: "1" becomes true and any other value
                // becomes false.
                boolean hasPhoneNumber = Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false");
                if (hasPhoneNumber) {
                    // Numbers are looked up in the phone table by the contact's _ID, which was
                    // read from the first cursor.
                    Cursor phoneCur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (phoneCur.moveToNext()) {
                        String phNo = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Each matching number overwrites the field, so the last row wins, and
                        // spaces are removed: "123 4567" becomes "1234567".
                        telEdit.setText(phNo.replace(" ", ""));
                    }
                    phoneCur.close();
                }
            } else {
                new android.app.AlertDialog.Builder(this).setMessage("速运通需要开启读取联系人权限")
                        .setPositiveButton("设置", new SettingsDialogListener(this)).setNegativeButton("取消", null).create().show();
            }
            // The outer cursor is closed on both branches, after the inner phone cursor has
            // already been closed.
            c.close();
        }
    }
}
