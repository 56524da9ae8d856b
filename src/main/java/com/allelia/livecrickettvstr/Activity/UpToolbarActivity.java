package com.allelia.livecrickettvstr.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.allelia.livecrickettvstr.R;

/**
 * A screen opened from another one: its layout's toolbar shows the title and subtitle, and the up
 * arrow closes it.
 */
abstract class UpToolbarActivity extends AppCompatActivity {

    void setUpToolbar(String title, String subTitle) {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
