/*
 * Second registration page, where a date picker fills the birthday text and the shared RegHelper
 * singleton. Taps on the sex row and the header image, and edits to the name field, go to separate
 * listeners that get this page. Each chosen birthday is shown as yyyy-MM-dd text and stored in
 * RegHelper as the millisecond timestamp parsed back from that text. A CropImageHandler is added
 * to the event center under LoginUiStub in onCreate and removed in onDestroy, so crop events reach
 * this page only between those calls.
 */
package com.welvavan.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.widget.datetimepicker.DatePickerDialog;
import com.welvavan.framework.base.widget.datetimepicker.OnDateSetListener;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.framework.base.widget.pager.PagerFragment;
import com.welvavan.login.LoginIds;
import com.welvavan.login.LoginLayouts;
import com.welvavan.login.utils.RegHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class RegSecondStepFragment extends PagerFragment implements OnDateSetListener {
    private View birthdayLayout, sexLayout;
    private TextView birthdayDesc;
    ImageView sexIcon;
    TextView sexDesc;
    private EditText userName;
    ImageView headerImage;

    ChoiceDialog loadingDialog;
    /**
     * The pattern must match the text that onDateSet builds (for example 2001-07-05), so that
     * parsing it back into a timestamp succeeds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private DatePickerDialog datePicker;

    /**
     * Built together with the field, so it already exists when onCreate registers it.
     */
    private CallbackHandler eventHandler = new CropImageHandler(this);

    public static RegSecondStepFragment newInstance() {
        return new RegSecondStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(LoginUiStub.class, eventHandler);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new ChoiceDialog(getActivity());
        // Resets the shared RegHelper gender to false each time the activity is created, so a
        // value left in the singleton from earlier use does not carry over.
        RegHelper.getInstance().setGender(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LoginLayouts.fragment_reg_step_2, container, false);
        birthdayLayout = view.findViewById(LoginIds.profile_birthday_layout);
        birthdayDesc = (TextView) view.findViewById(LoginIds.profile_birthday_desc);
        sexLayout = view.findViewById(LoginIds.profile_sex_layout);
        sexDesc = (TextView) view.findViewById(LoginIds.profile_sex_desc);
        sexIcon = (ImageView) view.findViewById(LoginIds.profile_sex_icon);

        sexLayout.setOnClickListener(new GenderClickListener(this));

        datePicker = new DatePickerDialog();
        // This page is passed as the date-set listener, so each pick reaches onDateSet below. The
        // years 1915 and 2020 are passed as further arguments.
        datePicker.init(getActivity(), this, birthdayLayout, 1915, 2020);
        // Preselects year 2000, month 1, day 1. Months here are 1-based, as in onDateSet, which
        // adds 1 to Calendar.MONTH before comparing.
        datePicker.setDate(2000, 1, 1);
        try {
            // Seeds the timestamp from whatever text the layout starts with. If that text is not
            // in yyyy-MM-dd form, the ParseException is printed and no timestamp is set.
            Date date = dateFormat.parse(birthdayDesc.getText().toString());
            RegHelper.getInstance().setTimestamp(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        headerImage = (ImageView) view.findViewById(LoginIds.profile_user_header);
        headerImage.setOnClickListener(new AvatarClickListener(this));
        userName = (EditText) view.findViewById(LoginIds.profile_user_name);
        userName.addTextChangedListener(new UserNameWatcher(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the crop handler added in onCreate so that events stop reaching a destroyed
        // page.
        EventNotifyCenter.remove(eventHandler);
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        // Rejects dates after today by comparing year, then 1-based month, then day. For example,
        // if today is month 3, day 10 of year Y, a pick of Y, 3, 11 fails the day test and only
        // toasts.
        Date now = new Date();
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(now);
        // The picker is updated before the check, so a rejected future date stays selected in it
        // while the text and the timestamp keep their old values.
        datePicker.setDate(year, month, day);
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH) + 1;
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        if (year > nowYear || (year == nowYear && month > nowMonth) ||
                (year == nowYear && month == nowMonth && day > nowDay)) {
            Toast.makeText(getActivity(), "请设置今天之前的日期", Toast.LENGTH_SHORT).show();
            return;
        }
        String monthStr, dayStr;
        // Zero-pads month and day to two digits, so 2001, 7, 5 becomes 2001-07-05 and matches the
        // dateFormat pattern.
        monthStr = month < 10 ? "0" + month : "" + month;
        dayStr = day < 10 ? "0" + day : "" + day;
        StringBuffer buffer = new StringBuffer();
        buffer.append(year).append("-").append(monthStr).append("-").append(dayStr);
        birthdayDesc.setText(buffer.toString());

        try {
            // Parsing the text just built gives the epoch time of local midnight on that day,
            // which is stored in RegHelper.
            Date date = dateFormat.parse(birthdayDesc.getText().toString());
            RegHelper.getInstance().setTimestamp(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
