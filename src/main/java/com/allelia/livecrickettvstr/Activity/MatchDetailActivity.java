package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.allelia.livecrickettvstr.Fragment.ScoreFragment;
import com.allelia.livecrickettvstr.R;

/**
 * The scorecard of one match, titled with the extras title and subTitle.
 */
public class MatchDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporter);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("subTitle"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Fragment fragment = new ScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dataPath", getIntent().getStringExtra("dataPath"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
