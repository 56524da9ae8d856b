/*
 * Hosts SericePlayerFragment below a toolbar, passing every intent extra straight through as the
 * fragment's arguments. The toolbar title is the "keyword" extra in single quotes. The up arrow
 * and back both finish the screen.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.AdConfig.ConnectionDetector;
import com.allelia.livecrickettvstr.AdConfig.TemplateView;
import com.allelia.livecrickettvstr.Fragment.SericePlayerFragment;
import com.allelia.livecrickettvstr.R;

public class TransporterActivity extends AppCompatActivity {

    Toolbar toolbar;
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporter);
        AllAdCommonClass.AdSplashRequestQue(this);
        Comman.AMNative(this, findViewById(R.id.my_template));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // String concatenation turns a missing extra into the text null. For example, "India"
        // becomes the title 'India'.
        getSupportActionBar().setTitle("'" + getIntent().getStringExtra("keyword") + "'");
        Fragment fragment = new SericePlayerFragment();
        // The fragment receives the same Bundle of extras, so the keys it reads must be set by
        // whoever starts this activity.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        connectionDetector = new ConnectionDetector(this);
    }

    /**
     * The up arrow calls onBackPressed, which finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
