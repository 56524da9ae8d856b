/*
 * Lists team rankings with no network. Gson parses the raw resource rankings.json into a list of
 * teammodel, and TeamAdapterss shows them in a vertical RecyclerView.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelia.livecrickettvstr.Fragment.TeamAdapterss;
import com.allelia.livecrickettvstr.Fragment.teammodel;
import com.allelia.livecrickettvstr.R;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Works without a network: lists the team rankings shipped with the app in res/raw/rankings.json.
 */
public class OfflineDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        // The TypeToken keeps the list's element type, so Gson builds teammodel objects rather
        // than generic maps. Parsing runs on the main thread during onCreate.
        List<teammodel> teams = new Gson().fromJson(
                new InputStreamReader(getResources().openRawResource(R.raw.rankings), StandardCharsets.UTF_8),
                new TypeToken<List<teammodel>>() {
                }.getType());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TeamAdapterss(this, teams));
    }
}
