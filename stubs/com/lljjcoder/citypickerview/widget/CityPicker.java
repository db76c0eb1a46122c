/*
 * Builds the whole picker when build is called, as a Dialog of three single-choice ListViews. The
 * library instead uses a popup window of wheel views. Picking a row refills every list below it,
 * with its first entry chosen, and confirm reads the checked row of each list. The cancel button
 * and back both report onCancel here.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of citypickerview's CityPicker (not served): a dialog with province, city and district
 * lists from cities.txt beside this class (a province a line, its cities indented two spaces, their
 * districts four, each with its code); confirm hands province, city, district and code to the
 * listener. The cyclic options of the wheels do not apply to lists.
 */
public class CityPicker implements AdapterView.OnItemClickListener, View.OnClickListener,
        DialogInterface.OnCancelListener {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** province to city to district to code, in file order */
    private final Map<String, Map<String, Map<String, String>>> data = new LinkedHashMap<>();
    private final Builder builder;
    private final Dialog dialog;
    private final ListView[] lists = new ListView[3];
    private final float density;
    private OnCityItemClickListener listener;

    CityPicker(Builder builder) {
        this.builder = builder;
        readData();
        Context context = builder.context;
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        titleBar.addView(titleText(android.R.id.button2, "取消", builder.cancelTextColor));
        titleBar.addView(titleText(android.R.id.title, builder.title, builder.titleTextColor),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(titleText(android.R.id.button1, "确定", builder.confirTextColor));
        root.addView(titleBar);
        LinearLayout listBar = new LinearLayout(context);
        for (int level = 0; level < 3; level++) {
            lists[level] = new ListView(context);
            lists[level].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[level].setOnItemClickListener(this);
            // Each list's height comes from visibleItemsCount, which the library uses as the
            // number of wheel rows shown. Here the height is count × (24 + 2 × itemPadding) ×
            // density pixels, so the defaults of 5 and 5 give 5 × 34 = 170 dp.
            listBar.addView(lists[level], new LinearLayout.LayoutParams(0,
                    (int) (builder.visibleItemsCount * (24 + 2 * builder.itemPadding) * density), 1));
        }
        lists[2].setVisibility(builder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        root.addView(listBar);
        fill(0, builder.province);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setOnCancelListener(this);
    }

    private void readData() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityPicker.class.getResourceAsStream("cities.txt"), "UTF-8"))) {
            Map<String, Map<String, String>> cities = null;
            Map<String, String> districts = null;
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.trim().split(" ");
                if (!line.startsWith(" ")) {
                    data.put(fields[0], cities = new LinkedHashMap<>());
                } else if (!line.startsWith("    ")) {
                    cities.put(fields[0], districts = new LinkedHashMap<>());
                } else {
                    districts.put(fields[0], fields[1]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private TextView titleText(int id, String text, String color) {
        TextView view = new TextView(builder.context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        if (id != android.R.id.title) {
            view.setOnClickListener(this);
        }
        return view;
    }

    /** Lists the names of this level under the names chosen above it, choosing selected or the first. */
    private void fill(int level, String selected) {
        List<String> names = new ArrayList<>(level == 0 ? data.keySet() : level == 1
                ? data.get(chosen(0)).keySet() : data.get(chosen(0)).get(chosen(1)).keySet());
        lists[level].setAdapter(new ArrayAdapter<String>(builder.context, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = new TextView(getContext());
                row.setText(getItem(position));
                row.setTextColor(builder.textColor);
                row.setTextSize(16);
                row.setGravity(Gravity.CENTER);
                int padding = (int) (builder.itemPadding * density);
                row.setPadding(0, padding, 0, padding);
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0x22000000));
                row.setBackgroundDrawable(background);
                return row;
            }
        });
        int index = Math.max(0, names.indexOf(selected));
        lists[level].setItemChecked(index, true);
        lists[level].setSelection(index);
        if (level < 2) {
            fill(level + 1, level == 0 ? builder.city : builder.district);
        }
    }

    private String chosen(int level) {
        return (String) lists[level].getItemAtPosition(lists[level].getCheckedItemPosition());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int level = Arrays.asList(lists).indexOf(parent);
        if (level < 2) {
            fill(level + 1, null);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == android.R.id.button1) {
            String district = chosen(2);
            listener.onSelected(chosen(0), chosen(1), builder.onlyShowProvinceAndCity ? "" : district,
                    data.get(chosen(0)).get(chosen(1)).get(district));
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        final Context context;
        String title = "选择地区";
        String titleBackgroundColor = "#E9E9E9";
        String titleTextColor = "#000000";
        String confirTextColor = "#0000FF";
        String cancelTextColor = "#000000";
        String province;
        String city;
        String district;
        int textColor = Color.BLACK;
        int visibleItemsCount = 5;
        int itemPadding = 5;
        boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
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

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
