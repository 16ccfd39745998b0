// Stand-in for the obfuscated name (a_2) under which the app uses the early Android-PickerView
// OptionsPickerView: a(...) are setPicker / setLabels / setSelectOptions / setOnoptionsSelectListener
// and a_3 is OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;

import java.util.ArrayList;

public class a_2 extends OptionsPickerView<String> {

    public interface a_3 {
        void a(int options1, int option2, int options3);
    }

    public a_2(Context context) {
        super(context);
    }

    public void a(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                  ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void a(String label1, String label2, String label3) {
        setLabels(label1, label2, label3);
    }

    public void a(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
    }

    public void a(final a_3 listener) {
        setOnoptionsSelectListener(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                listener.a(options1, option2, options3);
            }
        });
    }
}
