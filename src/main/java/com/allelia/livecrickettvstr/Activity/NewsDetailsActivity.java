/*
 * Shows one news story decoded from the JSON in the extra "story": headline, intro, a relative
 * date and a cover picture. The body is then loaded into a WebView from the address
 * Common.getNewsDetail builds from the story id.
 */
package com.allelia.livecrickettvstr.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.allelia.livecrickettvstr.Classes.DConverter;
import com.allelia.livecrickettvstr.ModelClasses.Story;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.squareup.picasso.Picasso;

/**
 * One story, handed over as JSON in the extra "story": headline, intro, date and picture, then
 * its body as a web page.
 */
public class NewsDetailsActivity extends UpToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        setUpToolbar(getIntent().getStringExtra("title"), null);

        // Precondition: the extra "story" holds Story JSON, since the lines below read its fields
        // without checks.
        Story story = new Gson().fromJson(getIntent().getStringExtra("story"), Story.class);
        ((TextView) findViewById(R.id.tvHeadLine)).setText(story.getHline());
        ((TextView) findViewById(R.id.tvIntro)).setText(story.getIntro());
        ((TextView) findViewById(R.id.tvDate)).setText(DConverter.getTimeAgo(Long.parseLong(story.getHeader().getDate())));
        // The ximg picture is preferred; img is used only when ximg is absent.
        Story.Image image = story.getXimg() != null ? story.getXimg() : story.getImg();
        // A grey colour stands in while the picture loads and if loading fails.
        Picasso.get().load(image.getIpath()).placeholder(R.color.grey_500).error(R.color.grey_500)
                .into((ImageView) findViewById(R.id.ivCover));
        ((WebView) findViewById(R.id.webView)).loadUrl(Common.getNewsDetail(this, story.getId()));
    }
}
