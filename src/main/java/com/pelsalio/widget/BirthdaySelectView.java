/*
 * Provides a three-wheel birthday picker inflated from widget_birthday. Years 1900–2100,
 * zero-padded months "01"–"12" and zero-padded days back the wheels as string lists. Selecting a
 * year or month rebuilds the day list to that month's real length. The getters map each wheel's
 * current position back into its list and parse the string.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BirthdaySelectView extends LinearLayout {

    private WheelPicker wheelYear, wheelMonth, wheelDay;
    /**
     * These lists are handed to the wheels by setData and later refilled in place by the update
     * methods. A list index is therefore always the wheel position the getters read.
     */
    private List<String> year = new ArrayList<>();
    private List<String> month = new ArrayList<>();
    private List<String> day = new ArrayList<>();


    public int getYear() {
        return Integer.parseInt(year.get(wheelYear.getCurrentItemPosition()));
    }

    public int getMonth() {
        String months = month.get(wheelMonth.getCurrentItemPosition());
        // A single leading zero is stripped before parsing, e.g. "09" -> "9" -> 9. Values without
        // a leading zero, like "12", parse as is.
        return Integer.valueOf(months.startsWith("0") ? months.replaceFirst("0", "") : months);
    }

    public int getDay() {
        String days = day.get(wheelDay.getCurrentItemPosition());
        return Integer.valueOf(days.startsWith("0") ? days.replaceFirst("0", "") : days);
    }

    public String getBirthDay() {
        // Joins the padded list entries directly, so January 5, 2000 gives "2000-01-05".
        return year.get(wheelYear.getCurrentItemPosition()) + "-" + month.get(wheelMonth.getCurrentItemPosition()) + "-" + day.get(wheelDay.getCurrentItemPosition());
    }


    /**
     * The other two constructors delegate here, so initialize runs once per instance whichever one
     * is used.
     */
    public BirthdaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public BirthdaySelectView(Context context) {
        this(context, null);
    }

    public BirthdaySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialize(Context context, AttributeSet attrs) {

        View view = LayoutInflater.from(context).inflate(R.layout.widget_birthday, this, true);

        wheelYear = view.findViewById(R.id.wheel_year);
        wheelMonth = view.findViewById(R.id.wheel_month);
        wheelDay = view.findViewById(R.id.wheel_day);

        // The views must be found before these calls, because updateMonths and updateDays select
        // positions on the wheels. updateDays(2000, 1) seeds 31 days, matching the initial year
        // and month.
        updateYears();
        updateMonths();
        updateDays(2000, 1);


        wheelYear.setData(year);
        wheelMonth.setData(month);
        wheelDay.setData(day);

        // 监听滚动事件...
        wheelYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Month strings such as "02" parse to 2, which updateDays turns into the
                // zero-based Calendar month.
                updateDays(Integer.valueOf(year.get(wheelYear.getCurrentItemPosition())),
                        Integer.valueOf(month.get(wheelMonth.getCurrentItemPosition())));
            }
        });


        wheelMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                updateDays(Integer.valueOf(year.get(wheelYear.getCurrentItemPosition())),
                        Integer.valueOf(month.get(wheelMonth.getCurrentItemPosition())));
            }
        });
        // Position 100 is 1900 + 100 = 2000, matching the year used to seed the day list.
        wheelYear.setSelectedItemPosition(100);
    }

    private void updateYears() {
        year.clear();
        // 1900 through 2100 inclusive is 201 entries, indexed from 0.
        for (int i = 1900; i <= 2100; i++) {
            year.add(String.valueOf(i));
        }
    }

    private void updateMonths() {
        month.clear();
        for (int i = 1; i <= 12; i++) {
            month.add(String.format(Locale.getDefault(), "%02d", i));
        }
        wheelMonth.setSelectedItemPosition(0);
    }

    /**
     * The Calendar starts at the current time, and only day, year and month are overwritten.
     * getActualMaximum then yields 29 for February 2024 and 28 for February 2023.
     */
    private void updateDays(int year, int month) {
        day.clear();
        Calendar calendar = Calendar.getInstance();
        // Start from day 1 so the current day cannot roll the month over
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 1; i <= maxDays; i++) {
            day.add(String.format(Locale.getDefault(), "%02d", i));
        }
        // Each rebuild moves the day wheel back to "01", so changing year or month discards the
        // chosen day.
        wheelDay.setSelectedItemPosition(0);
    }
}
