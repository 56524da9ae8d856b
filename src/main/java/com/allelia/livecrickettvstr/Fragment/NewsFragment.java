/*
 * Fetches news stories and lists them, each with a headline, intro, relative date and cover image.
 * The source is team news, series news or general news, chosen from the fragment arguments.
 * onCreateView reads the arguments, and onViewCreated binds the views, attaches NewsAdapter over
 * the shared stories list, picks the URL and calls fetchStories. The swipe listener fetches the
 * same URL again. StoriesResponseListener turns the response into a JSON tree, refills stories in
 * place and notifies the adapter; tapping a story opens the detail screen with that story
 * serialized.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelia.livecrickettvstr.Activity.NewsDetailsActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.Classes.DConverter;
import com.allelia.livecrickettvstr.ModelClasses.Story;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {
    RecyclerView rvNews;
    SwipeRefreshLayout swNews;
    String url;
    TextView tvMessage;
    /**
     * Shared by reference with NewsAdapter. The response listener clears and refills it in place,
     * so no new adapter is needed after a reload.
     */
    List<Story> stories = new ArrayList<>();
    NewsAdapter newsAdapter;
    View view;
    /**
     * Both stay null when the fragment has no arguments or a key is absent.
     */
    String seriesId, teamId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before any view exists, so the URL choice in onViewCreated can rely
        // on them.
        if (getArguments() != null) {
            seriesId = getArguments().getString("seriesId");
            teamId = getArguments().getString("teamId");
        }
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new NewsAdapter(stories, getActivity());
        rvNews.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvNews.setAdapter(newsAdapter);

        // teamId takes precedence. When both ids are given, team news is loaded and seriesId is
        // ignored; with neither, the general news link is used.
        if (teamId != null) {
            url = Common.getTeamNews(getContext(), teamId);
        } else if (seriesId != null) {
            url = Common.getSeriesNews(getContext(), seriesId);
        } else {
            url = Common.getNewsLink(getContext());
        }
        // fetchStories needs url and swNews to be set first, so it runs only after initViews and
        // the URL choice.
        fetchStories();
        swNews.setOnRefreshListener(new NewsRefreshListener());
    }

    private void fetchStories() {
        // The spinner is turned on for every fetch, including the first, and each listener path
        // turns it off.
        swNews.setRefreshing(true);
        AndroidNetworking.get(url)
                .build()
                .getAsObject(Object.class, new StoriesResponseListener());
    }

    private void initViews(View view) {
        rvNews = view.findViewById(R.id.rvNews);
        swNews = view.findViewById(R.id.swNews);
        tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setVisibility(View.GONE);
    }

    class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            fetchStories();
        }
    }

    class StoriesResponseListener implements ParsedRequestListener<Object>{

        @Override
        public void onResponse(Object response) {
            // The old stories are removed and the adapter is notified before parsing. Even when
            // parsing fails, the earlier list does not stay on screen.
            stories.clear();
            newsAdapter.notifyDataSetChanged();
            tvMessage.setVisibility(View.GONE);
            swNews.setRefreshing(false);
            try {
                // The library returns a generic Object, which Gson writes back to JSON text and
                // org.json reads as an object tree. If the top level is not a JSON object, the
                // constructor throws JSONException and the catch below shows the message.
                JSONObject rootObj = new JSONObject(new Gson().toJson(response));
                // Stories are added only when "series" exists and "news_list" is a non-empty
                // array. They are parsed from the "news_list" value. A missing or non-array
                // "news_list" throws JSONException, which is caught, leaves the list empty and
                // shows the message.
                if(rootObj.has("series")){
                    if(rootObj.getJSONArray("news_list").length() > 0){
                        stories.addAll( new Gson().fromJson(rootObj.getString("news_list"), new TypeToken<List<Story>>() {}.getType()));
                        newsAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The list has already been cleared at this point, so only the message remains
                // visible.
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Something went wrong!. \nPlease try after some time");
            }

        }

        @Override
        public void onError(ANError anError) {
            // On error the list is not cleared, so stories from an earlier successful load stay
            // visible with the message above them.
            tvMessage.setVisibility(View.VISIBLE);
            if(stories.size() == 0){
                tvMessage.setText("The data will be upcoming");
            }
            // Any IOException two causes down counts as a connection failure, and the three named
            // types are IOException subclasses. A later successful load hides the message again.
            if (anError.getCause() != null && (anError.getCause().getCause() instanceof IOException ||
                    anError.getCause().getCause() instanceof ConnectException ||
                    anError.getCause().getCause() instanceof SocketTimeoutException ||
                    anError.getCause().getCause() instanceof UnknownHostException)) {
                tvMessage.setText("The data will be upcoming");
            } else {
                tvMessage.setText("Something went wrong!. \nPlease try after some time");
            }

            // The spinner is stopped only after the message text has been set.
            swNews.setRefreshing(false);
        }
    }

    class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

        /**
         * The constructor replaces this empty list with the fragment's stories, so both names
         * refer to the same list.
         */
        List<Story> stories = new ArrayList<>();
        Activity activity;

        public NewsAdapter(List<Story> stories, Activity activity) {
            this.stories = stories;
            this.activity = activity;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Story story = stories.get(position);
            holder.tvIntro.setText(story.getIntro());
            holder.tvHeadLine.setText(story.getHline());
            // The header date must be a numeric string; Long.parseLong throws
            // NumberFormatException on anything else. The parsed value is passed to
            // DConverter.getTimeAgo.
            holder.tvDate.setText(DConverter.getTimeAgo(Long.parseLong(story.getHeader().getDate())));
            if (story.getXimg() != null) {
                // Example: for an image listed as 300 wide and 200 high, "300x200" in the path
                // becomes "600x400". A path without that text loads unchanged. Non-numeric height
                // or width strings make Integer.parseInt throw.
                String ipath = story.getXimg().getIpath();
                int ht = Integer.parseInt(story.getXimg().getIht());
                int wt = Integer.parseInt(story.getXimg().getIwth());
                // Request the image at twice its listed size
                Picasso.get()
                        .load(ipath.replace(wt + "x" + ht, wt * 2 + "x" + ht * 2))
                        .placeholder(R.color.grey_500)
                        .error(R.color.grey_500)
                        .into(holder.ivCover);
            } else {
                // Without ximg, the path from img is loaded as given, with no size rewrite.
                Picasso.get()
                        .load(story.getImg().getIpath())
                        .placeholder(R.color.grey_500)
                        .error(R.color.grey_500)
                        .into(holder.ivCover);
            }
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvIntro, tvHeadLine, tvDate;
            ImageView ivCover;
            CardView adbanner;FrameLayout frameLayout;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvIntro = itemView.findViewById(R.id.tvIntro);
                tvHeadLine = itemView.findViewById(R.id.tvHeadLine);
                ivCover = itemView.findViewById(R.id.ivCover);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole story travels to the detail screen as JSON under "story", with
                        // the headline as "title".
                        // The story is taken at the tap, so a refresh during the ad cannot change it.
                        final Story story = stories.get(getAdapterPosition());
                        if (Comman.isNetworkConnected(getActivity())) {
                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(getActivity(), NewsDetailsActivity.class)
                                            .putExtra("title", story.getHline())
                                            .putExtra("story", new Gson().toJson(story)));
                                }
                            });
                        }else {
                            // With no network reported, the detail screen opens at once with the
                            // same two extras, read from the list at the tap.
                            startActivity(new Intent(getActivity(), NewsDetailsActivity.class)
                                    .putExtra("title", stories.get(getAdapterPosition()).getHline())
                                    .putExtra("story", new Gson().toJson(stories.get(getAdapterPosition()))));

                        }
                    }
                });
            }
        }
    }
}
