/*
 * First registration step: reads the code typed into one field. When that text is non-empty, it
 * opens RegisteredStey2Activity with the trimmed text as the "tuijiema" extra; otherwise it shows
 * a toast asking for the code.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pos.distribution.manager.R;
import com.wfs.util.StringUtils;

public class RegisteredStey1Activity extends BaseActivity {

    @BindView(R.id.registered_tuijiema)
    EditText registeredTuijiema;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_stey1);
        // Binding after setContentView lets the views be found under the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.registered_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registered_next:
                if (!StringUtils.isEmpty(registeredTuijiema.getText().toString())) {
                    Intent intent = new Intent(this, RegisteredStey2Activity.class);
                    // RegisteredStey2Activity reads this extra in onCreate and sends it as
                    // rec_code when registering.
                    intent.putExtra("tuijiema", registeredTuijiema.getText().toString().trim());
                    startActivity(intent);
                } else {
                    showCustomToast("请输入推荐码");
                }
                break;
        }
    }
}
