/*
 * Sets the title, puts the introduction extra into tv_introduction, and closes on back. It reads
 * nothing else and returns no result.
 */
package com.garsario.mainapp.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;

/**
 * 企业介绍: shows the company introduction passed as "introduction".
 */
public class MineCompanyIntroductionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, getStringExtra gives null and the text view stays empty.
        setContentView(R.layout.activity_mine_company_introduction);
        ((TextView) findViewById(R.id.titleBarName)).setText("企业介绍");
        ((TextView) findViewById(R.id.tv_introduction)).setText(getIntent().getStringExtra("introduction"));
        // Back only finishes and sets no result, so a caller that started it for a result gets
        // RESULT_CANCELED.
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
