/*
 * Shows the squad of one team in one series as a scrolling list of player rows, each with a name,
 * a role and a round photo. onViewCreated finds the views, attaches SquadAdapter and starts
 * fetchPlayers, and a swipe-to-refresh calls fetchPlayers again. The GET result arrives in
 * PlayersRequestListener, which replaces the shared players list and notifies the adapter, or sets
 * tvMessage on an empty result or an error. SquadAdapter reads that same players list for its
 * count and every row. Tapping a row opens PlayerProfileActivity with the player's name and id.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.allelia.livecrickettvstr.ModelClasses.Player;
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

public class SquadFragment extends Fragment {
    RecyclerView rvSquad;
    String teamId;
    String seriesId;
    /**
     * The response listener rewrites this list, and the adapter reads it for the row count,
     * binding and clicks. It starts empty, so no rows show until the first response arrives.
     */
    ArrayList<Player> players = new ArrayList<Player>();
    SwipeRefreshLayout swipeRefreshLayout;
    SquadAdapter squadAdapter;
    private TextView tvMessage;

    public SquadFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle that holds "seriesId" and
        // "teamId". Both are read here, before any view exists, and are passed into every squad
        // request.
        seriesId = getArguments().getString("seriesId");
        teamId = getArguments().getString("teamId");
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first, because the lines below and fetchPlayers use the views it
        // finds.
        initViews(view);
        rvSquad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSquad.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        squadAdapter = new SquadAdapter();
        rvSquad.setAdapter(squadAdapter);
        // The first load starts at once; after that, loads come only from the swipe gesture below.
        fetchPlayers();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPlayers();
            }
        });
    }


    /**
     * Before the request, the spinner is turned on and any earlier message is hidden, and the
     * listener resets both when the answer comes back. The list is not touched here, so rows from
     * the last load stay on screen while a refresh runs.
     */
    private void fetchPlayers() {
        swipeRefreshLayout.setRefreshing(true);
        tvMessage.setVisibility(View.GONE);
        AndroidNetworking.get(Common.getSeriesTeamSquad(getContext(),seriesId,teamId)).build()
                .getAsObjectList(Player.class, new PlayersRequestListener());
    }


    class PlayersRequestListener implements ParsedRequestListener<List<Player>> {

        @Override
        public void onResponse(List<Player> response) {
            // The list is emptied before either branch runs, so an empty response also removes the
            // rows from an earlier load once the adapter is notified below.
            players.clear();
            swipeRefreshLayout.setRefreshing(false);
            if (response.size() > 0) {
                tvMessage.setVisibility(View.GONE);
                players.addAll(response);
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("No data found!");
            }
            // This runs for both outcomes, so the shown rows match the list after every response.
            squadAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(ANError anError) {
            // On error the players list is not touched, so rows from an earlier successful load
            // stay visible beneath the message.
            swipeRefreshLayout.setRefreshing(false);
            tvMessage.setVisibility(View.VISIBLE);
            // Server error responses carry no cause
            Throwable cause = anError.getCause() != null ? anError.getCause().getCause() : null;
            // The test is on the cause of the cause. Any exception in the IOException family gives
            // the "upcoming" text, and a null cause or any other type gets the generic message.
            if (cause instanceof IOException) {
                tvMessage.setText("The data will be upcoming");
            } else if (cause instanceof ConnectException) {
                tvMessage.setText("The data will be upcoming");
            } else if (cause instanceof SocketTimeoutException) {
                tvMessage.setText("The data will be upcoming");
            } else if (cause instanceof UnknownHostException) {
                tvMessage.setText("The data will be upcoming");
            } else {
                tvMessage.setText("Something went wrong! \nPlease try after some time");
            }
        }
    }

    class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_squad_player, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvPlayer.setText(players.get(position).getF_name());
            myViewHolder.tvRole.setText(players.get(position).getRole());
            // Common.getProfileFace builds the photo URL from the player's id. The grey colour
            // shows while the image loads and stays if loading fails.
            Picasso.get().load(Common.getProfileFace(getContext(), players.get(position).getId()))
                    .error(R.color.grey_500).placeholder(R.color.grey_500).into(myViewHolder.ivPlayer);
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView ivPlayer;
            TextView tvPlayer, tvRole;
            FrameLayout frameLayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ivPlayer = itemView.findViewById(R.id.ivPlayer);
                tvPlayer = itemView.findViewById(R.id.tvPlayer);
                tvRole = itemView.findViewById(R.id.tvRole);

                // The listener is set once per holder. The player is taken when the click happens,
                // so a recycled holder opens the player it currently shows, and a refresh during
                // the ad cannot change it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Player player = players.get(getAdapterPosition());
                        // When online, the profile opens only from the ad flow's callback. When
                        // offline, it opens at once with the same "title" and "playerId" extras,
                        // read from the list at click time.
                        if (Comman.isNetworkConnected(getActivity())) {
                            AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    startActivity(new Intent(getActivity(), PlayerProfileActivity.class)
                                            .putExtra("title", player.getF_name()).putExtra("playerId", player.getId()));
                                }
                            });
                        } else {
                            startActivity(new Intent(getActivity(), PlayerProfileActivity.class)
                                    .putExtra("title", players.get(getAdapterPosition()).getF_name()).putExtra("playerId", players.get(getAdapterPosition()).getId()));
                        }
                    }
                });
            }
        }
    }

    private void initViews(View rootView) {
        // These ids must exist in fragment_recyclerview, the layout inflated in onCreateView.
        rvSquad = rootView.findViewById(R.id.rvSquad);
        tvMessage = rootView.findViewById(R.id.tvMessage);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    }

}
