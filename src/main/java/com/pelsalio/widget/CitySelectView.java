package com.pelsalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.wellanix.quickdevframework.databinding.WidgetAreaBinding;
import com.pelsalio.data.bean.ProvinceBean;
import com.pelsalio.util.ParseAreaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Province and city wheels side by side, filled from the app's area data; turning the province
 * wheel loads that province's cities and goes back to the first one.
 */
public class CitySelectView extends LinearLayout {

    private final WidgetAreaBinding binding;
    private final List<ProvinceBean> provinces;
    private List<ProvinceBean> cities = new ArrayList<>();

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetAreaBinding.inflate(LayoutInflater.from(context), this, true);
        // Parsed once. The province list never changes after this.
        provinces = ParseAreaUtil.getInstance(context).parseAreaProvince();
        binding.wheelProvince.setData(names(provinces));
        binding.wheelProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                showCities(position);
            }
        });
        // Fills the city wheel for the first province, so it is not empty before any turn.
        showCities(0);
    }

    private void showCities(int provinceIndex) {
        // An empty province list gives no cities instead of an index error.
        cities = provinceIndex < provinces.size()
                ? ParseAreaUtil.getInstance(getContext()).parseCity(provinces.get(provinceIndex).getId())
                : new ArrayList<ProvinceBean>();
        binding.wheelCity.setData(names(cities));
        // Going back to the first city keeps the wheel inside a shorter list.
        binding.wheelCity.setSelectedItemPosition(0);
    }

    /**
     * Name of the province on the wheel, or "" when there are none.
     */
    public String getProvince() {
        return nameAt(provinces, binding.wheelProvince.getCurrentItemPosition());
    }

    /**
     * Name of the city on the wheel, or "" when the province has none.
     */
    public String getCity() {
        return nameAt(cities, binding.wheelCity.getCurrentItemPosition());
    }

    private static String nameAt(List<ProvinceBean> list, int position) {
        // Guards against the wheel's position being outside the list, as when it is empty.
        return position >= 0 && position < list.size() ? list.get(position).getName() : "";
    }

    private static List<String> names(List<ProvinceBean> list) {
        List<String> names = new ArrayList<>();
        for (ProvinceBean bean : list) {
            names.add(bean.getName());
        }
        return names;
    }
}
