/*
 * Sets the withdrawal password, which must be six characters entered twice, together with a
 * security question and answer. confirm checks the inputs in order and stops at the first failure
 * with a toast. Only when all checks pass and the network is up does it show the loading dialog
 * and call ServerApi.verifyPwdQuestion, whose reply goes to PwdSetCallback.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.EmptyChecker;
import com.melsabex.goodhost.util.Md5Util;
import com.melsabex.goodhost.util.NetworkUtil;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Sets the withdrawal password together with a security question and its answer.
 */
public class PwdSetActivity extends TitleBarActivity {
    private AppCompatSpinner questionSpinner;
    private EditText answerEdit;
    private GridPasswordView passwordView;
    private GridPasswordView confirmPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_set);
        questionSpinner = (AppCompatSpinner) findViewById(R.id.question);
        answerEdit = (EditText) findViewById(R.id.answer);
        passwordView = (GridPasswordView) findViewById(R.id.pswView);
        confirmPasswordView = (GridPasswordView) findViewById(R.id.pswView2);
    }

    @Override
    public String getPageTitle() {
        return "设置提现密码";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    public void confirm(View view) {
        // The spinner position doubles as the question number; worked example below: picking the
        // third question gives 3, which is sent as 2.
        int questionIndex = questionSpinner.getSelectedItemPosition();
        // Position 0 is the prompt row, so only 1..6 are questions.
        if (questionIndex < 1 || questionIndex > 6) {
            Toast.makeText(this, "请选择密保问题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (EmptyChecker.isNullOrEmpty(answerEdit.getText().toString())) {
            Toast.makeText(this, "请输入密保答案", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exactly six characters are required; a partial entry of four digits stops here.
        if (passwordView.getPassWord().length() != 6) {
            Toast.makeText(this, "请输入提现密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (confirmPasswordView.getPassWord().length() != 6) {
            Toast.makeText(this, "请再次输入提现密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the second entry is cleared on a mismatch; the first one is kept for the retry.
        if (!passwordView.getPassWord().equals(confirmPasswordView.getPassWord())) {
            Toast.makeText(this, "密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
            confirmPasswordView.clearPassword();
            return;
        }
        // Returns without a toast of its own and without showing the loading dialog.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        // The dialog is shown only once every check has passed, right before the request.
        showLoading("正在设置");
        // The password is sent as an MD5 hash and the question position 1..6 as 0..5, as on the
        // reset screen.
        ServerApi.verifyPwdQuestion(this, Md5Util.md5(passwordView.getPassWord()), questionIndex - 1,
                answerEdit.getText().toString(), new PwdSetCallback(this, ErrorResp.class, "设置密码"));
    }
}
