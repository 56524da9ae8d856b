/*
 * Shows the players that match a search keyword and opens a player's profile when a row is tapped.
 * The keyword comes from the fragment arguments in onCreateView. onViewCreated binds the views,
 * attaches the adapter, starts the first fetch and then wires swipe-to-refresh to that same fetch.
 * PlayersResponseListener refills the shared players list, which the adapter reads for both its
 * count and its rows, or it shows llIntro with a message. A tap goes through the ad queue when a
 * network is detected, and otherwise opens the profile screen directly.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.allelia.livecrickettvstr.Activity.PlayerProfileActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.ModelClasses.Players.ListPlayer;
import com.allelia.livecrickettvstr.ModelClasses.Players.ListResult;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class SericePlayerFragment extends Fragment {


    LinearLayout llIntro;
    RecyclerView recyclerView;
    TextView tvMessage;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The one list shared by the adapter and the response listener. It changes only inside
     * onResponse, which always ends with notifyDataSetChanged, so the count and the bound rows
     * stay in step.
     */
    List<ListPlayer> players=new ArrayList<>();
    /**
     * The instance built here is replaced in onViewCreated before setAdapter, so the field always
     * refers to the adapter the RecyclerView actually uses.
     */
    SearchPlayerAdapter searchPlayerAdapter = new SearchPlayerAdapter();



    /**
     * Stays null when no arguments are given. It is passed as is to Common.searchPlayer and
     * concatenated into the no-result message.
     */
    String keyword;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        return layoutInflater.inflate(R.layout.fragment_search_player, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);



        searchPlayerAdapter = new SearchPlayerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(searchPlayerAdapter);
        // The first load runs before the refresh listener is attached. fetchPlayers turns the
        // spinner on by itself, so no swipe is needed.
        fetchPlayers();
        swipeRefreshLayout.setOnRefreshListener(new PlayersRefreshListener());
    }


    /**
     * The request is asynchronous. Both callbacks of PlayersResponseListener turn the spinner off
     * again.
     */
    private void fetchPlayers() {
        swipeRefreshLayout.setRefreshing(true);
        // Common.searchPlayer builds the URL from the context and keyword. The library parses the
        // body into a ListResult before onResponse runs.
        AndroidNetworking.get(Common.searchPlayer(getContext(), keyword)).build()
                .getAsObject(ListResult.class, new PlayersResponseListener());
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rvPopularPlayers);
        llIntro = view.findViewById(R.id.llIntro);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

    }



    class PlayersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // The list is cleared only when the new response arrives, so the old rows stay visible
            // while the reload runs.
            fetchPlayers();
        }
    }


    class SearchPlayerAdapter extends RecyclerView.Adapter<SearchPlayerAdapter.PlayerViewHolder> {

        @Override
        public PlayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new PlayerViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_player_list_result, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(PlayerViewHolder holder, int position) {
            // The position indexes players directly. This holds only because the list changes
            // together with notifyDataSetChanged.
            final ListPlayer player = players.get(position);

            holder.tvPlayer.setText(player.getFullName());
            holder.tvTeam.setText(player.getTeamName());

            // The flag is looked up by team id. The face is looked up by player id, with a grey
            // placeholder shown while loading and on failure.
            Picasso.get().load(Common.getTeamFlag(getContext(), player.getTeamId())).into(holder.ivTeam);
            Picasso.get().load(Common.getProfileFace(getContext(), player.getId())).placeholder(R.color.grey_500)
                    .error(R.color.grey_500).into(holder.ivPlayer);
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        public class PlayerViewHolder extends RecyclerView.ViewHolder {
            TextView tvPlayer, tvTeam;
            CircleImageView ivPlayer;
            ImageView ivTeam;

            public PlayerViewHolder(View itemView) {
                super(itemView);
                tvPlayer = itemView.findViewById(R.id.tvPlayer);
                ivPlayer = itemView.findViewById(R.id.ivPlayer);
                tvTeam = itemView.findViewById(R.id.tvTeam);
                ivTeam = itemView.findViewById(R.id.ivTeam);


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Read at tap time from the holder's current adapter position, not from
                        // the position it was bound at.
                        final ListPlayer player = players.get(getAdapterPosition());
                        // When a network is detected, the profile opens from the ad queue's
                        // callback. Otherwise it opens at once. Both paths send the same "title"
                        // and "playerId" extras.
                        if (Comman.isNetworkConnected(getActivity())) {

                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    // The player is taken at the tap, so a refresh before the
                                    // ad's callback cannot change it.
                                    startActivity(new Intent(getActivity(), PlayerProfileActivity.class)
                                            .putExtra("title", player.getFullName())
                                            .putExtra("playerId", player.getId())
                                    );

                                }
                            });
                        }else{
                            // Reads the row again by adapter position. Nothing runs between the
                            // tap and this line, so the values match the player read above.
                            startActivity(new Intent(getActivity(), PlayerProfileActivity.class)
                                    .putExtra("title", players.get(getAdapterPosition()).getFullName())
                                    .putExtra("playerId", players.get(getAdapterPosition()).getId())
                            );
                        }


                    }
                });
            }
        }
    }

    class PlayersResponseListener implements ParsedRequestListener<ListResult> {

        @Override
        public void onResponse(ListResult response) {
            // Cleared first, so every response ends with either the new rows or an empty list.
            players.clear();
            swipeRefreshLayout.setRefreshing(false);
            // A false status shows the intro block with the no-result message and leaves the list
            // empty.
            if (response.isStatus()) {
                llIntro.setVisibility(View.GONE);


                // A null or empty result gets the same message as a false status. For example, the
                // keyword "abc" gives "No result found for 'abc'".
                if (response.getResponseResults() != null && response.getResponseResults().size() > 0) {
                    players.addAll(response.getResponseResults());
                } else {
                    llIntro.setVisibility(View.VISIBLE);
                    tvMessage.setText("No result found for '" + keyword + "'");
                }
            } else {
                llIntro.setVisibility(View.VISIBLE);
                tvMessage.setText("No result found for '" + keyword + "'");
            }
            // Runs after all three branches, so an empty result also clears the rows on screen.
            searchPlayerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(ANError anError) {
            // Unlike onResponse, the error path leaves players untouched, so earlier rows stay
            // under the shown message.
            swipeRefreshLayout.setRefreshing(false);
            llIntro.setVisibility(View.VISIBLE);
            // The cause two levels down decides the text. The three named exceptions all extend
            // IOException, so any IOException there gives the first message.
            if (anError.getCause() != null && (anError.getCause().getCause() instanceof IOException || anError.getCause().getCause() instanceof ConnectException
                    || anError.getCause().getCause() instanceof SocketTimeoutException
                    || anError.getCause().getCause() instanceof UnknownHostException)) {
                tvMessage.setText("The data will be upcoming");
            } else {
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }
    }
}
