/*
 * Confirmation screen that can only be closed: the back arrow and the tv_back button share one
 * handler that finishes the activity.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsario.mainapp.R;

/**
 * 报名成功: shown after an enrolment was accepted; back and the button close it.
 */
public class SuccessActivcity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ((TextView) findViewById(R.id.titleBarName)).setText("报名成功");
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The handler does not check which view was clicked; any bound view finishes the screen.
        finish();
    }
}
