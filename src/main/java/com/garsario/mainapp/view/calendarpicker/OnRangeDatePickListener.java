/*
 * Receives the chosen range when the picker's OK button is pressed.
 */
package com.garsario.mainapp.view.calendarpicker;

import java.util.Date;

/**
 * 日期范围选好后回调，startDate不晚于endDate，都是当天0点
 */
public interface OnRangeDatePickListener {

    void onRangeDatePicked(Date startDate, Date endDate);
}
