// Stand-in for the GridPasswordView library's view (com.jungly.gridpasswordview): a LinearLayout
// holding one masked numeric EditText (id "inputView", as the library's layout names it) that
// takes up to 6 digits.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class GridPasswordView extends LinearLayout {

    /**
     * Fixed at six; the library reads the length from its gpvPasswordLength attribute.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final EditText inputView;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = new EditText(context);
        int id = context.getResources().getIdentifier("inputView", "id", context.getPackageName());
        if (id != 0) {
            inputView.setId(id);
        }
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.setGravity(Gravity.CENTER);
        inputView.setLetterSpacing(1f);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }

    /** Clears the entry. */
    public void clearPassword() {
        inputView.setText("");
    }
}
