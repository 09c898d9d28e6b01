/*
 * Shows the incoming introduction in an editable field and puts a 保存 action on the title bar. Both
 * that action and the back button go to onClick. Saving trims the text and refuses empty input
 * with a toast, keeping the screen open.
 */
package com.garsario.mainapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;

/**
 * Edits the company introduction given as "introduction". 保存 returns the text under the same
 * key with result code 4, which MineCompanyEditActivity takes; back leaves it unchanged.
 */
public class MineCompanyEditIntroductionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the result code, not a request code, so the caller compares resultCode against 4.
     */
    public static final int RESULT_INTRODUCTION = 4;
    private EditText edIntroduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_company_edit_introduction);
        ((TextView) findViewById(R.id.titleBarName)).setText("企业介绍");
        TextView titlerightName = findViewById(R.id.titlerightName);
        titlerightName.setText("保存");
        titlerightName.setVisibility(View.VISIBLE);
        titlerightName.setOnClickListener(this);
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        edIntroduction = findViewById(R.id.ed_introduction);
        // Without the extra, getStringExtra gives null and the field starts empty.
        edIntroduction.setText(getIntent().getStringExtra("introduction"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlerightName) {
            // After trimming, whitespace-only text counts as empty: "   " shows the toast and
            // returns before finish.
            String introduction = edIntroduction.getText().toString().trim();
            if (TextUtils.isEmpty(introduction)) {
                showToast("请输入企业介绍");
                return;
            }
            Intent data = new Intent();
            data.putExtra("introduction", introduction);
            setResult(RESULT_INTRODUCTION, data);
        }
        // Save reaches this after setResult; back reaches it without one, so the caller gets
        // RESULT_CANCELED and no data.
        finish();
    }
}
