/*
 * Takes a city picker selection for CyvezaAddressActivity. It shows the formatted area in mArea
 * and copies each part into expressInfo.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.R;
import com.lljjcoder.citypickerview.widget.CityPicker;

class CityPickListener implements CityPicker.OnCityItemClickListener {

    final CyvezaAddressActivity activity;

    CityPickListener(CyvezaAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String... citySelected) {
        // Expects at least four values: province, city, district and city code. mArea shows
        // trimmed text, while expressInfo gets the raw values.
        String province = citySelected[0], city = citySelected[1], district = citySelected[2];
        activity.mArea.
                setText(String.format(activity.getString(R.string.text_area_format),
                        province.trim(), city.trim(), district.trim()));
        activity.expressInfo.setProvince(citySelected[0]);
        activity.expressInfo.setCity(citySelected[1]);
        activity.expressInfo.setArea(citySelected[2]);
        activity.expressInfo.setCity_code(citySelected[3]);
    }

    @Override
    public void onCancel() {

    }

}
