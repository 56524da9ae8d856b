/*
 * Shows one match's scorecard. The toolbar takes the extras title and subTitle, and a
 * ScoreFragment, given the extra dataPath as its argument, is placed in the flContent container.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.allelia.livecrickettvstr.Fragment.ScoreFragment;
import com.allelia.livecrickettvstr.R;

/**
 * The scorecard of one match, titled with the extras title and subTitle.
 */
public class MatchDetailActivity extends UpToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporter);
        setUpToolbar(getIntent().getStringExtra("title"), getIntent().getStringExtra("subTitle"));
        Fragment fragment = new ScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dataPath", getIntent().getStringExtra("dataPath"));
        fragment.setArguments(bundle);
        // This runs on every onCreate, including after rotation, so replace swaps any restored
        // fragment for a fresh one instead of stacking a second.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }
}
