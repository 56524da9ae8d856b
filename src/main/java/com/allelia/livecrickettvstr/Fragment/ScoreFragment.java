/*
 * Shows a live cricket scorecard for one match and keeps it refreshed. onViewCreated wires the
 * views and adapter, then fetchScoreCard requests a ScoreCard from the address that
 * Common.getScoreCard builds from the "dataPath" argument, and flattens every innings into the
 * shared objectList. The inner ScoreCardAdapter draws that list and picks each row's layout from
 * the class of its element, so the order in which fetchScoreCard adds objects is the order the
 * rows appear. A Handler-posted runnable refetches every Constant.REFRESH_RATE, swipe-to-refresh
 * runs the same fetch, and onDestroyView stops the timer. Tapping a batsman, bowler or
 * fall-of-wicket row opens PlayerProfileActivity, going through the ad queue first when the
 * network check passes.
 */
package com.allelia.livecrickettvstr.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.allelia.livecrickettvstr.Activity.PlayerProfileActivity;
import com.allelia.livecrickettvstr.AdConfig.AllAdCommonClass;
import com.allelia.livecrickettvstr.AdConfig.Comman;
import com.allelia.livecrickettvstr.ModelClasses.Headers.Batsman;
import com.allelia.livecrickettvstr.ModelClasses.Headers.Bowler;
import com.allelia.livecrickettvstr.ModelClasses.Headers.FallOfWicket;
import com.allelia.livecrickettvstr.ModelClasses.Headers.Inning;
import com.allelia.livecrickettvstr.ModelClasses.Headers.YetToBat;
import com.allelia.livecrickettvstr.ModelClasses.InningDetail;
import com.allelia.livecrickettvstr.ModelClasses.Player;
import com.allelia.livecrickettvstr.ModelClasses.ScoreCard;
import com.allelia.livecrickettvstr.R;
import com.allelia.livecrickettvstr.Utility.Common;
import com.allelia.livecrickettvstr.Utility.Constant;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ScoreFragment extends Fragment {
    /**
     * Flat list of mixed row objects (section headers, player rows, extras, totals) shared by
     * fetchScoreCard, which clears and refills it, and the adapter, which reads it by position;
     * the class of each element decides its row type.
     */
    List<Object> objectList = new ArrayList<>();
    TextView tvMessage, tvStatus;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout llContent, llMatchNotStarted;
    /**
     * Most recent parsed response. updateUI and getPlayerName read it, so onResponse assigns it
     * before calling either of them.
     */
    ScoreCard scoreCard;
    ScoreCardAdapter adapter;
    /**
     * Taken from the "dataPath" argument; it stays null when the fragment has no arguments, and it
     * is passed to Common.getScoreCard unchanged.
     */
    String dataPath;
    /**
     * The handler is created in onCreateView and the runnable in autoRefreshMatch; onViewCreated
     * builds the runnable before it posts it, and onDestroyView removes it with this same handler.
     */
    Handler handler;
    Runnable runnable;

    int position = 0;
    /**
     * Count of successful responses. onError uses zero to tell a failed first load, which has
     * nothing to show, from a failed refresh, which keeps the last scorecard on screen.
     */
    int times = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is null when the fragment is created without a Bundle, so dataPath is read
        // only when one exists.
        if (getArguments() != null) {
            dataPath = getArguments().getString("dataPath");
        }

        // The no-argument Handler binds to the looper of the current thread, so the refresh
        // runnable runs on the same thread as this lifecycle callback.
        handler = new Handler();

        return inflater.inflate(R.layout.fragment_scorecard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because setListener, the adapter setup and fetchScoreCard all
        // use the views it looks up.
        initViews(view);
        setListener();
        adapter = new ScoreCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first load starts at once; the timer posted below makes the first automatic refresh
        // one REFRESH_RATE after this call.
        fetchScoreCard();
        autoRefreshMatch();
        handler.postDelayed(runnable, Constant.REFRESH_RATE);
    }

    /**
     * Only builds the polling runnable and stores it in the field; onViewCreated posts it the
     * first time, and each run then schedules the next one.
     */
    private void autoRefreshMatch() {
        runnable = new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                fetchScoreCard();
                // Reposts itself through the field, so polling repeats every REFRESH_RATE until
                // onDestroyView removes it.
                handler.postDelayed(runnable, Constant.REFRESH_RATE);
            }
        };
    }

    private void fetchScoreCard() {
        // The spinner is shown for every fetch, whether it comes from the first load, the timer or
        // a swipe, and each callback below turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        AndroidNetworking.get(Common.getScoreCard(getContext(), dataPath))
                .build().getAsObject(ScoreCard.class, new ParsedRequestListener<ScoreCard>() {
            @Override
            public void onResponse(ScoreCard response) {

                // Counted before the header is checked, so a response with no header still counts
                // as a successful load for onError.
                times = times + 1;
                scoreCard = response;
                swipeRefreshLayout.setRefreshing(false);
                // The list is rebuilt from nothing on every response rather than added to, so each
                // poll replaces the previous rows completely.
                objectList.clear();
                // A response with no header is treated as a match that has not started: the
                // content is hidden, the placeholder panel is shown and the list stays empty.
                if (response.getHeader() == null) {
                    llContent.setVisibility(View.GONE);
                    llMatchNotStarted.setVisibility(View.VISIBLE);
                } else {
                    // Called before the innings check, so the status line updates even when the
                    // header is present but no innings exist yet.
                    updateUI();
                    if (response.getInnings() != null) {
                        llContent.setVisibility(View.VISIBLE);
                        llMatchNotStarted.setVisibility(View.GONE);
                        // The innings count arrives as a string and is parsed on every pass. The
                        // 1-based index selects first to fourth: a count of "2" adds groups for
                        // the first and second innings. For counts above four no branch matches
                        // and the freshly constructed InningDetail is used.
                        for (int i = 1; i <= Integer.valueOf(response.getHeader().getNoOfIngs()); i++) {
                            position++;
                            InningDetail inningDetail = new InningDetail();
                            if (i == 1) {
                                inningDetail = response.getInnings().getFirst();
                            } else if (i == 2) {
                                inningDetail = response.getInnings().getSecond();
                            } else if (i == 3) {
                                inningDetail = response.getInnings().getThird();
                            } else if (i == 4) {
                                inningDetail = response.getInnings().getFourth();
                            }

                            Inning inning = new Inning();
                            // For example, battingteam "A" and innDesc "1st Inns" give the title
                            // "A 1st Inns", and runs 250, wickets 6 and overs 50 give the subtitle
                            // "250 - 6 (50)".
                            inning.setTitle(inningDetail.getBattingteam() + " " + inningDetail.getInnDesc());
                            inning.setSubTitle(inningDetail.getRuns() + " - " + inningDetail.getWickets() + " (" + inningDetail.getOvers() + ")");
                            objectList.add(inning);
                            //set batsman
                            if (inningDetail.getBatsmen() != null) {
                                // The header row is a Headers.Batsman that holds only column
                                // labels. Its class differs from InningDetail.Batsman, which lets
                                // getItemViewType tell the header apart from the player rows.
                                Batsman batsman = new Batsman();
                                batsman.setTitle("Batsman");
                                batsman.setRun("R");
                                batsman.setBall("B");
                                batsman.setFours("4s");
                                batsman.setSixes("6s");
                                batsman.setSr("SR");
                                objectList.add(batsman);

                                // The innings data gives only player ids, so names are looked up
                                // here and written into the model objects; onBindViewHolder later
                                // reads them with getName.
                                for (int k = 0; k < inningDetail.getBatsmen().size(); k++) {
                                    inningDetail.getBatsmen().get(k).setName(getPlayerName(inningDetail.getBatsmen().get(k).getBatsmanId()));
                                }

                                // The response's own objects become the rows, so the name set just
                                // above is what each row shows.
                                objectList.addAll(inningDetail.getBatsmen());
                            }

                            //set extras
                            if (inningDetail.getExtras() != null) {
                                // Extras and the total each become a single row placed after the
                                // batsmen, with no header row before them.
                                objectList.add(inningDetail.getExtras());
                            }

                            //set total
                            if (inningDetail.getTotal() != null) {
                                objectList.add(inningDetail.getTotal());
                            }

                            // A next-batsman row is added only when the string is neither null nor
                            // empty; the outer check guards the isEmpty call against null.
                            if (inningDetail.getNextbatsman() != null) {
                                if (!inningDetail.getNextbatsman().isEmpty() && !inningDetail.getNextbatsman().equals("")) {
                                    YetToBat yetToBat = new YetToBat();
                                    yetToBat.setTitle("Next Batsman");
                                    yetToBat.setSubTitle(inningDetail.getNextbatsman());
                                    objectList.add(yetToBat);
                                }
                            }

                            //set bowler
                            if (inningDetail.getBowlers() != null) {
                                // Bowler column labels for the header row, built the same way as
                                // the batsman header, so their class again separates header from
                                // data rows.
                                Bowler bowler = new Bowler();
                                bowler.setTitle("Bowler");
                                bowler.setOver("O");
                                bowler.setMaiden("M");
                                bowler.setRun("R");
                                bowler.setWicket("W");
                                bowler.setEconomy("ER");
                                objectList.add(bowler);

                                // As for batsmen, bowler names come from the players list, looked
                                // up by bowler id.
                                for (int k = 0; k < inningDetail.getBowlers().size(); k++) {
                                    inningDetail.getBowlers().get(k).setName(getPlayerName(inningDetail.getBowlers().get(k).getBowlerId()));
                                }

                                objectList.addAll(inningDetail.getBowlers());
                            }

                            //set FOW
                            if (inningDetail.getFow() != null && inningDetail.getFow().size() > 0) {
                                FallOfWicket fallOfWicket = new FallOfWicket();
                                fallOfWicket.setTitle("Fall of Wickets");
                                fallOfWicket.setScore("Score");
                                fallOfWicket.setOver("Over");
                                objectList.add(fallOfWicket);

                                for (int k = 0; k < inningDetail.getFow().size(); k++) {
                                    // Each fall-of-wicket row is named after the dismissed
                                    // batsman, looked up by the out-batsman id.
                                    inningDetail.getFow().get(k).setName(getPlayerName(inningDetail.getFow().get(k).getOutBatsmanId()));
                                }

                                objectList.addAll(inningDetail.getFow());
                            }
                        }
                    } else {
                        // The header is present but there are no innings: the placeholder panel is
                        // shown, while the status text that updateUI set just above stays in
                        // place.
                        llContent.setVisibility(View.GONE);
                        llMatchNotStarted.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every branch, so an empty list also clears the rows from the screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ANError anError) {
                // The spinner is cleared on every failure. The check below tests the cause of the
                // error's cause, two levels down; ConnectException, SocketTimeoutException and
                // UnknownHostException all extend IOException, so the IOException test covers all
                // four.
                swipeRefreshLayout.setRefreshing(false);
                // Only a failure before any success hides the content; after one good response,
                // the rows from that load stay visible.
                if (times == 0) {
                    llContent.setVisibility(View.GONE);
                    llMatchNotStarted.setVisibility(View.VISIBLE);
                }

                // Network failures after the first load only show a toast
                if (anError.getCause() != null
                        && (anError.getCause().getCause() instanceof IOException
                        || anError.getCause().getCause() instanceof ConnectException
                        || anError.getCause().getCause() instanceof SocketTimeoutException
                        || anError.getCause().getCause() instanceof UnknownHostException)) {
                    // On a first-load network failure the message goes into the panel text. On
                    // later failures only a toast appears, so the visible scorecard is left as it
                    // was, and none once the fragment has left its activity.
                    if (times == 0) {
                        tvMessage.setText("The data will be upcoming");
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), "The data will be upcoming", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Errors whose nested cause is not one of these network types set the panel
                    // message whether or not a load has already succeeded.
                    tvMessage.setText("The data will be upcoming");
                }

            }
        });
    }

    /**
     * Colours and fills the status line from scoreCard's header. A state equal to PREVIEW or
     * ABANDON, ignoring case, leaves the colour as it was; COMPLETE turns it blue and any other
     * state turns it red. getResources is called only while getActivity is non-null, that is,
     * while the fragment is attached.
     */
    private void updateUI() {
        if (scoreCard.getHeader() != null) {
            if (scoreCard.getHeader().getMchState() != null) {
                if (!scoreCard.getHeader().getMchState().equalsIgnoreCase(Constant.PREVIEW)) {
                    if (!scoreCard.getHeader().getMchState().equalsIgnoreCase(Constant.ABANDON)) {
                        if (getActivity() != null) {
                            if (scoreCard.getHeader().getMchState().equalsIgnoreCase(Constant.PREVIEW)) {
                                tvStatus.setTextColor(getResources().getColor(R.color.brown_500));
                            } else if (scoreCard.getHeader().getMchState().equalsIgnoreCase(Constant.COMPLETE)) {
                                tvStatus.setTextColor(getResources().getColor(R.color.blue_500));
                            } else if (scoreCard.getHeader().getMchState().equalsIgnoreCase(Constant.ABANDON)) {
                                tvStatus.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                tvStatus.setTextColor(getResources().getColor(R.color.red_500));
                            }
                        }
                    }
                }
            }
        }

        // With an additional status of "Day 2" and a status of "Stumps", the line reads "Day 2 -
        // Stumps"; when the additional status is empty, only "Stumps" is shown.
        if (scoreCard.getHeader().getAddnStatus().isEmpty()) {
            tvStatus.setText(String.format("%s", scoreCard.getHeader().getStatus()));
        } else {
            tvStatus.setText(String.format("%s - %s", scoreCard.getHeader().getAddnStatus(), scoreCard.getHeader().getStatus()));
        }
    }

    /**
     * Finds the player with indexOf on a Player built from the id alone, so a match depends on how
     * Player's equals compares ids. An id with no match gives "", and that row shows a blank name.
     */
    private String getPlayerName(String id) {
        String playerName = "";
        int index = scoreCard.getPlayers().indexOf(new Player(id));
        if (index >= 0) {
            playerName = scoreCard.getPlayers().get(index).getfName();
        }
        return playerName;
    }

    private void setListener() {
        // A swipe runs the same fetch as the timer; the gesture has already shown the spinner, and
        // the fetch sets it again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchScoreCard();
            }
        });
    }

    /**
     * Looks up the views of fragment_scorecard; it runs once for each new view in onViewCreated,
     * before anything touches these fields.
     */
    private void initViews(View view) {
        tvMessage = view.findViewById(R.id.tvMessage);
        recyclerView = view.findViewById(R.id.rvScoreCard);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvStatus = view.findViewById(R.id.tvStatus);
        llContent = view.findViewById(R.id.llContent);
        llMatchNotStarted = view.findViewById(R.id.llMatchNotStarted);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the self-reposting refresh, so no further fetches run after the fragment's view is
        // destroyed. onViewCreated starts it again with a new view.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            Log.e("DEBUG", "Scorecard destroyed");
        }
    }

    /**
     * Renders objectList with one view type for each kind of row. getItemViewType maps the class
     * of an element to one of the constants below, onCreateViewHolder inflates the matching
     * layout, and onBindViewHolder casts both the holder and the element according to that type.
     */
    class ScoreCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Any distinct ints work here; they only need to match between getItemViewType and the two
         * switches.
         */
        final int INNING_HEADER = 1;
        final int BATSMAN_HEADER = 2;
        final int BATSMAN = 3;
        final int EXTRAS = 4;
        final int TOTAL = 5;
        final int YETTOBAT = 6;
        final int BOWLER_HEADER = 7;
        final int BOWLER = 8;
        final int FOW_HEADER = 9;
        final int FOW = 10;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each constant pairs with one item layout and one holder class; a viewType outside
            // the ten constants falls through to the null return.
            switch (viewType) {
                case INNING_HEADER:
                    return new InningHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_inning, parent, false));
                case BATSMAN_HEADER:
                    return new BatsmanHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_batsman, parent, false));
                case BATSMAN:
                    return new BatsmanViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_batsman, parent, false));
                case EXTRAS:
                    return new ExtrasViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_extras, parent, false));
                case TOTAL:
                    return new TotalViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_total, parent, false));
                case YETTOBAT:
                    return new NextBatsmanViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_nextbatsman, parent, false));
                case BOWLER_HEADER:
                    return new BowlerHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_bowler, parent, false));
                case BOWLER:
                    return new BowlerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_bowler, parent, false));
                case FOW_HEADER:
                    return new FOWHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_header_fow, parent, false));
                case FOW:
                    return new FOWViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fow, parent, false));
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // Header and data classes share simple names (Batsman and InningDetail.Batsman, Bowler
            // and InningDetail.Bowler), so each instanceof test names the full type. An element of
            // any other class gets the type from super.
            if (objectList.get(position) instanceof Inning) {
                return INNING_HEADER;
            } else if (objectList.get(position) instanceof Batsman) {
                return BATSMAN_HEADER;
            } else if (objectList.get(position) instanceof InningDetail.Batsman) {
                return BATSMAN;
            } else if (objectList.get(position) instanceof InningDetail.Extras) {
                return EXTRAS;
            } else if (objectList.get(position) instanceof InningDetail.Total) {
                return TOTAL;
            } else if (objectList.get(position) instanceof YetToBat) {
                return YETTOBAT;
            } else if (objectList.get(position) instanceof Bowler) {
                return BOWLER_HEADER;
            } else if (objectList.get(position) instanceof InningDetail.Bowler) {
                return BOWLER;
            } else if (objectList.get(position) instanceof FallOfWicket) {
                return FOW_HEADER;
            } else if (objectList.get(position) instanceof InningDetail.Fow) {
                return FOW;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The switch reads the type stored in the holder instead of recomputing it, so the
            // casts below hold as long as objectList has not changed since the last notify.
            switch (holder.getItemViewType()) {
                case INNING_HEADER:
                    InningHeaderViewHolder inningHeaderViewHolder = (InningHeaderViewHolder) holder;
                    Inning inning = (Inning) objectList.get(position);
                    inningHeaderViewHolder.tvTitle.setText(inning.getTitle());
                    inningHeaderViewHolder.tvSubTitle.setText(inning.getSubTitle());
                    break;
                case BATSMAN_HEADER:
                    BatsmanHeaderViewHolder batsmanHeaderViewHolder = (BatsmanHeaderViewHolder) holder;
                    Batsman batsman = (Batsman) objectList.get(position);
                    batsmanHeaderViewHolder.tvTitle.setText(batsman.getTitle());
                    batsmanHeaderViewHolder.tvRun.setText(batsman.getRun());
                    batsmanHeaderViewHolder.tvBall.setText(batsman.getBall());
                    batsmanHeaderViewHolder.tv4s.setText(batsman.getFours());
                    batsmanHeaderViewHolder.tv6s.setText(batsman.getSixes());
                    batsmanHeaderViewHolder.tvSr.setText(batsman.getSr());
                    break;
                case BATSMAN:
                    BatsmanViewHolder batsmanViewHolder = (BatsmanViewHolder) holder;
                    InningDetail.Batsman batsman1 = (InningDetail.Batsman) objectList.get(position);
                    batsmanViewHolder.tvTitle.setText(batsman1.getName());
                    batsmanViewHolder.tvRun.setText(batsman1.getRun());
                    batsmanViewHolder.tvBall.setText(batsman1.getBall());
                    batsmanViewHolder.tv4s.setText(batsman1.getFour());
                    batsmanViewHolder.tv6s.setText(batsman1.getSix());
                    batsmanViewHolder.tvSr.setText(batsman1.getSr());
                    batsmanViewHolder.tvOutDesc.setText(batsman1.getOutdescription());
                    // Holders are recycled, so the listener is replaced on every bind; it captures
                    // batsman1, which means a reused row always opens the player it currently
                    // shows.
                    batsmanViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the network check passes, navigation waits for
                            // AdShowActivityQue to call back; offline, the profile opens straight
                            // away with the same extras.
                            if (Comman.isNetworkConnected(getActivity())) {
                                AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                    @Override
                                    public void callback() {
                                        // PlayerProfileActivity receives the display name as
                                        // "title" and the id as "playerId".
                                        startActivity(new Intent(getActivity(), PlayerProfileActivity.class).putExtra("title", batsman1.getName()).putExtra("playerId", batsman1.getBatsmanId()));
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), PlayerProfileActivity.class).putExtra("title", batsman1.getName()).putExtra("playerId", batsman1.getBatsmanId()));
                            }
                        }
                    });

                    break;
                case EXTRAS:
                    ExtrasViewHolder extrasViewHolder = (ExtrasViewHolder) holder;
                    InningDetail.Extras extras = (InningDetail.Extras) objectList.get(position);
                    extrasViewHolder.tvTitle.setText("Extras");
                    extrasViewHolder.tvRun.setText(extras.getTotal());
                    // For example, byes 1, leg byes 2, wides 3, no balls 0 and penalty 0 give "b
                    // 1, lb 2, w 3, nb 0, p 0". A null value prints as "null" through %s.
                    extrasViewHolder.tvSubTitle.setText(String.format("b %s, lb %s, w %s, nb %s, p %s",
                            extras.getByes(), extras.getLegByes(), extras.getWideBalls(), extras.getNoBalls(), extras.getPenalty()));
                    break;
                case TOTAL:
                    TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                    InningDetail.Total total = (InningDetail.Total) objectList.get(position);
                    // For example, runs 250, wickets 6 and overs 50 give "250-6 (50)"; the current
                    // run rate is shown as "CRR " followed by getRurrate.
                    totalViewHolder.tvRun.setText(String.format("%s-%s (%s)", total.getRuns(), total.getWickets(), total.getOvers()));
                    totalViewHolder.tvCrr.setText(String.format("CRR %s", total.getRurrate()));
                    break;
                case YETTOBAT:
                    NextBatsmanViewHolder yetToBatViewHolder = (NextBatsmanViewHolder) holder;
                    YetToBat yetToBat = (YetToBat) objectList.get(position);
                    yetToBatViewHolder.tvTitle.setText(yetToBat.getTitle());
                    yetToBatViewHolder.tvSubTitle.setText(yetToBat.getSubTitle());
                    break;
                case BOWLER_HEADER:
                    BowlerHeaderViewHolder bowlerHeaderViewHolder = (BowlerHeaderViewHolder) holder;
                    Bowler bowler = (Bowler) objectList.get(position);
                    bowlerHeaderViewHolder.tvTitle.setText(bowler.getTitle());
                    bowlerHeaderViewHolder.tvEr.setText(bowler.getEconomy());
                    bowlerHeaderViewHolder.tvWicket.setText(bowler.getWicket());
                    bowlerHeaderViewHolder.tvMaiden.setText(bowler.getMaiden());
                    bowlerHeaderViewHolder.tvOver.setText(bowler.getOver());
                    bowlerHeaderViewHolder.tvRun.setText(bowler.getRun());
                    break;
                case BOWLER:
                    BowlerViewHolder bowlerViewHolder = (BowlerViewHolder) holder;
                    InningDetail.Bowler bowler1 = (InningDetail.Bowler) objectList.get(position);
                    bowlerViewHolder.tvTitle.setText(bowler1.getName());
                    // The economy column is filled from the bowler model's getSr value.
                    bowlerViewHolder.tvEr.setText(bowler1.getSr());
                    bowlerViewHolder.tvWicket.setText(bowler1.getWicket());
                    bowlerViewHolder.tvMaiden.setText(bowler1.getMaiden());
                    bowlerViewHolder.tvOver.setText(bowler1.getOver());
                    bowlerViewHolder.tvRun.setText(bowler1.getRun());
                    // Same flow as the batsman row: the listener is rebuilt on every bind and
                    // opens the profile of the bowler this row shows.
                    bowlerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Comman.isNetworkConnected(getActivity())) {
                                AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                    @Override
                                    public void callback() {
                                        startActivity(new Intent(getActivity(), PlayerProfileActivity.class).putExtra("title", bowler1.getName()).putExtra("playerId", bowler1.getBowlerId()));
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), PlayerProfileActivity.class).putExtra("title", bowler1.getName()).putExtra("playerId", bowler1.getBowlerId()));
                            }
                        }
                    });
                    break;
                case FOW_HEADER:
                    FOWHeaderViewHolder fowHeaderViewHolder = (FOWHeaderViewHolder) holder;
                    FallOfWicket fallOfWicket = (FallOfWicket) objectList.get(position);
                    fowHeaderViewHolder.tvOver.setText(fallOfWicket.getOver());
                    fowHeaderViewHolder.tvTitle.setText(fallOfWicket.getTitle());
                    fowHeaderViewHolder.tvScore.setText(fallOfWicket.getScore());
                    break;
                case FOW:
                    FOWViewHolder fowViewHolder = (FOWViewHolder) holder;
                    InningDetail.Fow fow = (InningDetail.Fow) objectList.get(position);
                    fowViewHolder.tvOver.setText(fow.getOvernbr());
                    fowViewHolder.tvTitle.setText(fow.getName());
                    // For example, run 120 and wicket number 3 give "120-3"; the over comes from
                    // getOvernbr.
                    fowViewHolder.tvScore.setText(String.format("%s-%s", fow.getRun(), fow.getWicketnbr()));
                    fowViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Comman.isNetworkConnected(getActivity())) {
                                AllAdCommonClass.AdShowActivityQue(getActivity(), new AllAdCommonClass.MyListener() {
                                    @Override
                                    public void callback() {
                                        // A fall-of-wicket row opens the profile of the dismissed
                                        // batsman, using the out-batsman id.
                                        startActivity(new Intent(getActivity(), PlayerProfileActivity.class).putExtra("title", fow.getName()).putExtra("playerId", fow.getOutBatsmanId()));
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), PlayerProfileActivity.class).putExtra("title", fow.getName()).putExtra("playerId", fow.getOutBatsmanId()));
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The count follows objectList directly, which is why fetchScoreCard calls
            // notifyDataSetChanged after each rebuild.
            return objectList.size();
        }

        /**
         * Each holder looks up its TextViews once, when its layout is inflated, and
         * onBindViewHolder then reuses them.
         */
        class InningHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvSubTitle;

            public InningHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }
        }

        class BatsmanHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvBall, tv4s, tv6s, tvSr;

            public BatsmanHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvBall = itemView.findViewById(R.id.tvBall);
                tv4s = itemView.findViewById(R.id.tv4s);
                tv6s = itemView.findViewById(R.id.tv6s);
                tvSr = itemView.findViewById(R.id.tvSr);
            }
        }

        class BatsmanViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvBall, tv4s, tv6s, tvSr, tvOutDesc;

            public BatsmanViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvBall = itemView.findViewById(R.id.tvBall);
                tv4s = itemView.findViewById(R.id.tv4s);
                tv6s = itemView.findViewById(R.id.tv6s);
                tvSr = itemView.findViewById(R.id.tvSr);
                tvOutDesc = itemView.findViewById(R.id.tvOutDesc);
            }
        }

        class BowlerHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvWicket, tvOver, tvMaiden, tvEr;

            public BowlerHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvWicket = itemView.findViewById(R.id.tvWicket);
                tvOver = itemView.findViewById(R.id.tvOver);
                tvMaiden = itemView.findViewById(R.id.tvMaiden);
                tvEr = itemView.findViewById(R.id.tvEr);
            }
        }

        class BowlerViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvWicket, tvOver, tvMaiden, tvEr;

            public BowlerViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvWicket = itemView.findViewById(R.id.tvWicket);
                tvOver = itemView.findViewById(R.id.tvOver);
                tvMaiden = itemView.findViewById(R.id.tvMaiden);
                tvEr = itemView.findViewById(R.id.tvEr);
            }
        }

        class ExtrasViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvSubTitle;

            public ExtrasViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            }
        }

        /**
         * Holds the next-batsman row; it also looks up the frameadss container, which
         * onBindViewHolder does not touch.
         */
        class NextBatsmanViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvSubTitle;
            FrameLayout frameLayout;

            public NextBatsmanViewHolder(@NonNull View itemView) {
                super(itemView);
                tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                frameLayout = itemView.findViewById(R.id.frameadss);
            }
        }

        /**
         * Holds the total row's views; tvRun shows the score line and tvCrr shows the run rate.
         */
        class TotalViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvRun, tvCrr;

            public TotalViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvRun = itemView.findViewById(R.id.tvRun);
                tvCrr = itemView.findViewById(R.id.tvCrr);
            }
        }

        /**
         * The fall-of-wicket header shows column labels only; the data rows below it use the same
         * three view ids in FOWViewHolder.
         */
        class FOWHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvScore, tvOver;

            public FOWHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvScore = itemView.findViewById(R.id.tvScore);
                tvOver = itemView.findViewById(R.id.tvOver);
            }
        }

        class FOWViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvScore, tvOver;

            public FOWViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvScore = itemView.findViewById(R.id.tvScore);
                tvOver = itemView.findViewById(R.id.tvOver);
            }
        }
    }
}
