// Stand-in for the maker's SDK screen com.stark.picselect.activity.BaseSelectActivity (plain; no
// screen of this app uses it).
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSelectActivity extends AppCompatActivity {
    public void dismissLoadingDialog() {
    }
}
