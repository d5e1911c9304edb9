/*
 * Loads the "new_city_data.json" asset into one JSONObject held by a singleton and turns levels of
 * it into lists of ProvinceBean id/name pairs. Each top-level key is a region id whose object maps
 * child ids to names; "86" holds the provinces, and parseCity takes an id from a previous list to
 * get its children. Both methods reload the asset if the constructor failed to parse it. Errors
 * are logged and whatever was collected is returned, so an empty or short list stands for missing
 * data or a failure.
 */
package com.pelsalio.util;

import android.content.Context;

import com.wellanix.framework.log.Logger;
import com.pelsalio.data.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ParseAreaUtil {

    private static ParseAreaUtil parseAreaUtil;
    private JSONObject jsonObject;
    private Context mContext;

    /**
     * The Context from the first call is kept for reloads; contexts passed on later calls are
     * ignored.
     */
    public static ParseAreaUtil getInstance(Context context) {
        if (parseAreaUtil == null) {
            parseAreaUtil = new ParseAreaUtil(context);
        }
        return parseAreaUtil;
    }

    private ParseAreaUtil(Context context) {
        this.mContext = context;
        try {
            // A read or parse failure leaves jsonObject null, which the parse methods retry on
            // their next call.
            jsonObject = new JSONObject(AssetsUtils.getJson(context, "new_city_data.json"));
        } catch (Exception e) {
            Logger.e("", e);
        }

    }

    public List<ProvinceBean> parseAreaProvince() {
        List<ProvinceBean> provinceBeanList = new ArrayList<>();
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject(AssetsUtils.getJson(mContext, "new_city_data.json"));
            }
            // optJSONObject gives null for an absent key, and the call on it then throws, is
            // caught, and an empty list comes back.
            JSONObject china = jsonObject.optJSONObject("86");
            Logger.i("ParseAreaUtil - Province", "86 = " + china.toString());
            Iterator<String> iterator = china.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // If one value cannot be read, the exception ends the loop and the entries added
                // so far are still returned.
                String name = china.getString(key);
                ProvinceBean province = new ProvinceBean();
                province.setId(key);
                province.setName(name);
                Logger.i("ParseAreaUtil - Province", "key = " + key + ",name = " + name);
                provinceBeanList.add(province);
            }
        } catch (Exception e) {
            Logger.e("ParseAreaUtil - Province", e);
        }
        return provinceBeanList;
    }


    public List<ProvinceBean> parseCity(String key) {
        List<ProvinceBean> cityBeanList = new ArrayList<>();
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject(AssetsUtils.getJson(mContext, "new_city_data.json"));
            }
            // The key is a parent id, for example a province id from parseAreaProvince; an unknown
            // key gives null here and, through the caught exception, an empty list.
            JSONObject china = jsonObject.optJSONObject(key);

            Iterator<String> iterator = china.keys();
            while (iterator.hasNext()) {
                String keyCity = iterator.next();
                String name = china.getString(keyCity);
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setId(keyCity);
                provinceBean.setName(name);
                Logger.i("ParseAreaUtil - City", "key = " + keyCity + ",name = " + name);
                cityBeanList.add(provinceBean);
            }
        } catch (Exception e) {
            Logger.e("ParseAreaUtil - City", e);
        }
        return cityBeanList;
    }

}
