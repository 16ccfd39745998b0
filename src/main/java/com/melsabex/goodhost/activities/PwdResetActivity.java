/*
 * Resets the withdrawal password after a security-question check. The layout calls confirm(View),
 * which validates the inputs in a fixed order and stops at the first failure with a toast. When
 * every check passes, it sends the answer to ServerApi.checkSecurityAnswer, and
 * PwdResetCheckCallback handles the reply.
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
import com.melsabex.goodhost.util.NetworkUtil;
import com.jungly.gridpasswordview.GridPasswordView;

public class PwdResetActivity extends TitleBarActivity {
    private AppCompatSpinner questionSpinner;
    EditText answerEdit;
    GridPasswordView passwordView;
    private GridPasswordView confirmPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_reset);
        bindViews();
    }



    private void bindViews() {
        questionSpinner = (AppCompatSpinner) findViewById(R.id.question);
        answerEdit = (EditText) findViewById(R.id.answer);
        passwordView = (GridPasswordView) findViewById(R.id.pswView);
        confirmPasswordView = (GridPasswordView) findViewById(R.id.pswView2);
    }

    @Override
    public String getPageTitle() {
        return "重置提现密码";
    }


    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }
    public void confirm(View view){
        // Only spinner positions 1 to 6 pass; anything else is reported as no question chosen.
        int questionIndex=questionSpinner.getSelectedItemPosition();
        if(questionIndex<1||questionIndex>6){
            Toast.makeText(this,"请选择密保问题",Toast.LENGTH_SHORT).show();
            return;
        }
        if(EmptyChecker.isNullOrEmpty(answerEdit.getText().toString())){
            Toast.makeText(this,"请输入密保答案",Toast.LENGTH_SHORT).show();
            return;
        }
        // Both grids must hold exactly six characters before they are compared.
        if(passwordView.getPassWord().length()!=6){
            Toast.makeText(this,"请输入提现密码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(confirmPasswordView.getPassWord().length()!=6){
            Toast.makeText(this,"请再次输入提现密码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!passwordView.getPassWord().equals(confirmPasswordView.getPassWord())){
            Toast.makeText(this,"密码输入不一致，请重新输入",Toast.LENGTH_SHORT).show();
            // On a mismatch only the confirmation grid is cleared, and the first entry is kept.
            confirmPasswordView.clearPassword();
            return;
        }
        if(!NetworkUtil.isNetworkAvailable(this)){
            return;
        }
        showLoading("正在设置");
        // The server gets the position minus one (position 3 sends 2), while the callback gets the
        // unshifted position.
        ServerApi.checkSecurityAnswer(this,questionIndex-1,answerEdit.getText().toString(),new PwdResetCheckCallback(
                PwdResetActivity.this, ErrorResp.class,"验证密保问题",questionIndex));
    }
}
