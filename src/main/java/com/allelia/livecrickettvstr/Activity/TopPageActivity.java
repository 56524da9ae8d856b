/*
 * Home screen with four animated buttons: start, share, rate and more apps. onCreate calls the ad
 * helpers and, when online, POSTs to a remote endpoint whose "json_data.live_mode" value is stored
 * in liveMode. The start button uses connectivity at tap time together with liveMode to open
 * either OfflineDataActivity or MainActivity. Back shows an exit dialog instead of closing, and
 * onDestroy calls AllAdCommonClass.AdDestroy.
 */
package com.allelia.livecrickettvstr.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.AdConfig.ConnectionDetector;
import com.allelia.livecrickettvstr.AdConfig.TemplateView;
import com.allelia.livecrickettvstr.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TopPageActivity extends AppCompatActivity {

    LinearLayout imgstart, imgmore, imgrate, imgshare;
    /**
     * Fixed endpoint read by loadAppDataOnOff. Its query string is part of the constant and is not
     * built at runtime.
     */
    private static final String JSON_URL = "http://backend.example/public_html/app_sdk/Web-services/Displayrecord.php?PackageName=com.allelia.livecrickettvstr&&DAId=13";
    ConnectionDetector connectionDetector;
    /**
     * null until the remote answer arrives, "" when offline at start, otherwise the server's
     * live_mode string.
     */
    private String liveMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_page);

        AllAdCommonClass.AdSplashRequestQue(this);
        Comman.AMNative(this, findViewById(R.id.my_template));
        connectionDetector = new ConnectionDetector(this);

        imgstart = findViewById(R.id.imgstart);
        imgmore = findViewById(R.id.imgmore);
        imgrate = findViewById(R.id.imgrate);
        imgshare = findViewById(R.id.imgshare);


        // Each button gets its own entry animation, one from each direction.
        imgstart.setAnimation(AnimationUtils.loadAnimation(this, R.anim.uptodown));
        imgshare.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_left_to_right));
        imgmore.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_right_to_left));
        imgrate.setAnimation(AnimationUtils.loadAnimation(this, R.anim.downtoup));


        // liveMode is fetched only when connected. Offline it is set to "", and the start button
        // then always opens the offline screen.
        if (Comman.isNetworkConnected(TopPageActivity.this)) {

            loadAppDataOnOff();
        } else {

            liveMode = "";
        }

        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is a Play Store link built from the running app's package name.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Cricket Tv Streaming");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        imgrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
            }
        });

        imgmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the more-apps link from Comman. When no app can handle it, a toast
                // replaces the crash.
                Uri uri = Uri.parse(Comman.MORE_APPS);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(TopPageActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Connectivity is checked again at tap time, so going offline after launch still leads to
        // the offline screen.
        imgstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Comman.isNetworkConnected(TopPageActivity.this)) {
                    try {
                        // matches() is a full regex match, so only exactly "off" selects the
                        // offline screen. "OFF", " off" or no answer yet opens MainActivity.
                        if (liveMode != null && liveMode.matches("off")) {
                            Intent intent = new Intent(TopPageActivity.this, OfflineDataActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TopPageActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no connection the offline screen opens whatever liveMode holds.
                    Intent intent = new Intent(TopPageActivity.this, OfflineDataActivity.class);
                    startActivity(intent);
                }

            }

        });

    }

    /**
     * Builds a new Volley queue on every call and sends one POST. The answer is asynchronous, so a
     * start tap before it arrives sees liveMode as null and opens MainActivity.
     */
    private void loadAppDataOnOff() {
        try {
            StringRequest strReq = new StringRequest(Request.Method.POST, JSON_URL,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject feedObj = new JSONObject(response);
                                // Every pass reads the same "json_data" object, so liveMode ends up
                                // as its live_mode. An empty response runs no pass and leaves
                                // liveMode unchanged.
                                for (int i = 0; i < feedObj.length(); i++) {
                                    // A reply without "json_data" or "live_mode" throws
                                    // JSONException, which is caught below and leaves liveMode
                                    // unchanged.
                                    JSONObject jsonObject = feedObj.getJSONObject("json_data");
                                    liveMode = jsonObject.getString("live_mode");
                                    Log.e("Truefalse", liveMode);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged. liveMode keeps its earlier value, so the start
                    // button falls back to MainActivity while online.
                    try {

                        Log.e("error", error.getMessage());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(strReq);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The market: scheme needs an installed store app. Without one, startActivity throws and the
     * toast is shown.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(TopPageActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {

        showDialog();

    }

    /**
     * Exit dialog with a native ad slot. It is not cancelable, so back presses and outside taps
     * leave it open and only "no" dismisses it.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Comman.AMNative(this, dialog.findViewById(R.id.my_template));

        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        RelativeLayout relativeLayout = dialog.findViewById(R.id.llViewOfButtons);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the same task, which
                // exits the app's screens.
                finishAffinity();
            }
        });

        // Opens the app's Play Store page over https. Unlike launchMarket, this call has no
        // ActivityNotFoundException handler.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        dialog.show();

    }

    /**
     * The ad cleanup call runs when this screen is destroyed, including after the exit dialog's
     * finishAffinity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AllAdCommonClass.AdDestroy();
    }
}
