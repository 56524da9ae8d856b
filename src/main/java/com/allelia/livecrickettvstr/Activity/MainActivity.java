/*
 * Builds the online home screen: two tabs for the match cards and the news list, and a search box
 * in the toolbar. Submitting a query opens TransporterActivity with the typed text in the extra
 * "keyword". Typing alone starts nothing.
 */
package com.allelia.livecrickettvstr.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.allelia.livecrickettvstr.Fragment.MatchCard;
import com.allelia.livecrickettvstr.Fragment.NewsFragment;
import com.allelia.livecrickettvstr.R;

/**
 * The online home: current matches and general news, with a player search in the toolbar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // The toolbar must become the action bar here, before the system calls
        // onCreateOptionsMenu, so the search menu is placed in it.
        setSupportActionBar(findViewById(R.id.toolbar));
        // Both pages get null arguments, so unlike the series and team screens, the news page here
        // is given no seriesId or teamId.
        new TabsAdapter(getSupportFragmentManager())
                .addTab("Matches", new MatchCard(), null)
                .addTab("News", new NewsFragment(), null)
                .attach(findViewById(R.id.viewpager), findViewById(R.id.tabLayout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The cast holds only if the menu item's action view is the androidx SearchView.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                startActivity(new Intent(MainActivity.this, TransporterActivity.class).putExtra("keyword", query));
                // Returning true marks the submit as handled, so the SearchView does no default
                // submit handling of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // False leaves each keystroke to the SearchView's default handling; nothing is
                // searched until submit.
                return false;
            }
        });
        return true;
    }
}
