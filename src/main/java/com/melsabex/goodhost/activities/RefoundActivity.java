/*
 * Withdrawal form: the holder name is pre-filled from the "name" extra, then the three fields are
 * checked in order for text. The first empty field gets a toast and focus; when all have text,
 * RefundPasswordPrompt is opened with this screen.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;

/**
 * 提现: account holder, bank card and amount; the withdrawal password prompt sends the request.
 */
public class RefoundActivity extends TitleBarActivity {
    EditText nameEdit;
    EditText accountEdit;
    EditText amountEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refound);
        nameEdit = (EditText) findViewById(R.id.name);
        accountEdit = (EditText) findViewById(R.id.account);
        amountEdit = (EditText) findViewById(R.id.amount);
        // The wallet passes the real name it loaded, if any.
        String name = getIntent().getStringExtra("name");
        // A missing extra leaves the name field for the user to type.
        if (name != null) {
            nameEdit.setText(name);
        }
    }

    public void confirm(View view) {
        if (EmptyChecker.isNullOrEmpty(nameEdit.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            nameEdit.requestFocus();
            return;
        }
        if (EmptyChecker.isNullOrEmpty(accountEdit.getText().toString())) {
            Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            accountEdit.requestFocus();
            return;
        }
        // Only presence is checked here; the amount's format is not.
        if (EmptyChecker.isNullOrEmpty(amountEdit.getText().toString())) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            amountEdit.requestFocus();
            return;
        }
        // Reached only when all three fields have text; sending the request is left to the prompt.
        new RefundPasswordPrompt(this, this, false);
    }

    @Override
    public String getPageTitle() {
        return "提现";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
}
