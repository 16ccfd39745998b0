// Stand-in for the CityPickerView library's CityPicker (com.lljjcoder.citypickerview.widget): a
// dialog with province, city and district spinners over a small built-in region list; confirm
// reports province, city, district and the city's code, cancel reports onCanceled, and closing
// reports onDismiss.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCanceled();

        void onDismiss();
    }

    /** province, then per city: name, code, districts; the regions and codes of the back end's city list. */
    private static final Object[][] REGIONS = {
            {"四川省", new Object[][]{
                    {"成都市", "510100", new String[]{"锦江区", "青羊区", "武侯区"}}}},
            {"重庆市", new Object[][]{
                    {"重庆市", "500100", new String[]{"渝中区", "江北区", "南岸区"}}}},
            {"北京市", new Object[][]{
                    {"北京市", "110100", new String[]{"东城区", "西城区", "朝阳区"}}}},
            {"上海市", new Object[][]{
                    {"上海市", "310100", new String[]{"黄浦区", "徐汇区", "浦东新区"}}}},
    };

    public static class Builder {
        final Context context;
        int textColor = 0xFF000000;
        String province;
        String city;
        String district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder builder;
    private OnCityItemClickListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private Spinner citySpinner;
    private Spinner districtSpinner;

    /**
     * This stub offers only the four provinces in REGIONS, each with one city and three districts,
     * where the library offers every province of China from its bundled region data. A province,
     * city or district name not found in that list falls back to the first entry at that level.
     */
    CityPicker(Builder builder) {
        this.builder = builder;
        provinceIndex = Math.max(0, indexOf(names(-1, -1), builder.province));
        cityIndex = Math.max(0, indexOf(names(provinceIndex, -1), builder.city));
        districtIndex = Math.max(0, indexOf(names(provinceIndex, cityIndex), builder.district));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Names of the provinces (p &lt; 0), of province p's cities (c &lt; 0) or of city c's districts. */
    private static String[] names(int p, int c) {
        if (p < 0) {
            String[] result = new String[REGIONS.length];
            for (int i = 0; i < REGIONS.length; i++) {
                result[i] = (String) REGIONS[i][0];
            }
            return result;
        }
        Object[][] cities = (Object[][]) REGIONS[p][1];
        if (c < 0) {
            String[] result = new String[cities.length];
            for (int i = 0; i < cities.length; i++) {
                result[i] = (String) cities[i][0];
            }
            return result;
        }
        return (String[]) cities[c][2];
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This stub shows an AlertDialog with three side-by-side Spinners, where the library opens a
     * popup window of scrolling wheels. The listener is still called from the dialog's confirm and
     * cancel buttons and from its dismissal.
     */
    public void show() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Spinner provinceSpinner = new Spinner(context);
        citySpinner = new Spinner(context);
        districtSpinner = new Spinner(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(provinceSpinner, params);
        row.addView(citySpinner, new LinearLayout.LayoutParams(params));
        row.addView(districtSpinner, new LinearLayout.LayoutParams(params));

        fill(provinceSpinner, names(-1, -1), provinceIndex);
        fill(citySpinner, names(provinceIndex, -1), cityIndex);
        fill(districtSpinner, names(provinceIndex, cityIndex), districtIndex);
        provinceSpinner.setOnItemSelectedListener(new Selection() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != provinceIndex) {
                    provinceIndex = position;
                    cityIndex = 0;
                    districtIndex = 0;
                    fill(citySpinner, names(provinceIndex, -1), 0);
                    fill(districtSpinner, names(provinceIndex, 0), 0);
                }
            }
        });
        citySpinner.setOnItemSelectedListener(new Selection() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != cityIndex) {
                    cityIndex = position;
                    districtIndex = 0;
                    fill(districtSpinner, names(provinceIndex, cityIndex), 0);
                }
            }
        });
        districtSpinner.setOnItemSelectedListener(new Selection() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtIndex = position;
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            Object[] city = ((Object[][]) REGIONS[provinceIndex][1])[cityIndex];
                            listener.onSelected((String) REGIONS[provinceIndex][0], (String) city[0],
                                    ((String[]) city[2])[districtIndex], (String) city[1]);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        dialog.show();
    }

    private void fill(Spinner spinner, String[] items, int selection) {
        spinner.setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_spinner_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(builder.textColor);
                return view;
            }
        });
        spinner.setSelection(selection);
    }

    private abstract static class Selection implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
