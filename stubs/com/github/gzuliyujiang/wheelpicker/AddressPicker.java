/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: a dialog with
 * province, city and county wheels. The addresses come from address.json beside this class (a
 * small extract shipped on the class path); the load listener may add entries before they show.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressLoadListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPicker extends WheelDialog {
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private int addressMode;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private OnAddressLoadListener onAddressLoadListener;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        LinearLayout body = new LinearLayout(activity);
        provinceWheel = addWheel(body);
        cityWheel = addWheel(body);
        countyWheel = addWheel(body);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(null);
            }
        });
        setBodyView(body);
    }

    /**
     * 0 picks province, city and county; 1 province and city.
     */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
        // Any mode but 1 shows all three wheels, unlike the library, whose mode 2 shows only city
        // and county.
        countyWheel.setVisibility(addressMode == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Names to select when the picker opens; names not found leave the first entry.
     */
    public void setDefaultValue(String province, String city, String county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
    }

    public void setOnAddressLoadListener(OnAddressLoadListener listener) {
        onAddressLoadListener = listener;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    @Override
    public void show() {
        if (onAddressLoadListener != null) {
            onAddressLoadListener.onAddressLoadStarted();
        }
        provinces = loadAddresses();
        if (onAddressLoadListener != null) {
            onAddressLoadListener.onAddressLoadFinished(provinces);
        }
        fill(provinceWheel, provinces, defaultProvince);
        fillCities(defaultCity, defaultCounty);
        super.show();
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null || provinces.isEmpty()) {
            return;
        }
        ProvinceEntity province = provinces.get(provinceWheel.getValue());
        CityEntity city = pick(province.getCityList(), cityWheel);
        CountyEntity county = addressMode == 1 || city == null ? null : pick(city.getCountyList(), countyWheel);
        onAddressPickedListener.onAddressPicked(province, city, county);
    }

    private void fillCities(String cityName, String countyName) {
        fill(cityWheel, currentCities(), cityName);
        fillCounties(countyName);
    }

    private void fillCounties(String countyName) {
        CityEntity city = pick(currentCities(), cityWheel);
        fill(countyWheel, city == null ? null : city.getCountyList(), countyName);
    }

    private List<CityEntity> currentCities() {
        return provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue()).getCityList();
    }

    private static <T> T pick(List<T> list, NumberPicker wheel) {
        return list == null || list.isEmpty() ? null : list.get(wheel.getValue());
    }

    /**
     * Shows the entries' names on the wheel (one blank row when there are none) and selects the
     * one named, or the first.
     */
    private static void fill(NumberPicker wheel, List<? extends AddressEntity> entries, String selectName) {
        if (entries == null) {
            entries = Collections.emptyList();
        }
        String[] names = new String[Math.max(1, entries.size())];
        names[0] = "";
        int selected = 0;
        for (int i = 0; i < entries.size(); i++) {
            names[i] = entries.get(i).getName();
            if (names[i] != null && names[i].equals(selectName)) {
                selected = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
    }

    private static NumberPicker addWheel(LinearLayout body) {
        NumberPicker wheel = new NumberPicker(body.getContext());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        body.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<ProvinceEntity> loadAddresses() {
        List<ProvinceEntity> result = new ArrayList<>();
        try (InputStream in = AddressPicker.class.getResourceAsStream("address.json")) {
            if (in == null) {
                return result;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            JSONArray provinceArray = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceJson = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                read(province, provinceJson);
                List<CityEntity> cities = new ArrayList<>();
                JSONArray cityArray = provinceJson.optJSONArray("cityList");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityJson = cityArray.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    read(city, cityJson);
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONArray countyArray = cityJson.optJSONArray("countyList");
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        CountyEntity county = new CountyEntity();
                        read(county, countyArray.getJSONObject(k));
                        counties.add(county);
                    }
                    city.setCountyList(counties);
                    cities.add(city);
                }
                province.setCityList(cities);
                result.add(province);
            }
        } catch (IOException | JSONException e) {
            // A broken data file shows an empty picker rather than crashing the screen.
            result.clear();
        }
        return result;
    }

    private static void read(AddressEntity entity, JSONObject json) {
        entity.setCode(json.optString("code"));
        entity.setName(json.optString("name"));
    }
}
