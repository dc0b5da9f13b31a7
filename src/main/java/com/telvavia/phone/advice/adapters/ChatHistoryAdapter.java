/*
 * Shows a chat transcript as a RecyclerView list, choosing a row layout from each message's user
 * type string. Plain text rows serve user and astrologer messages, and tarot prompts and
 * selections are parsed from JSON message bodies. Other rows hold images loaded through Glide,
 * audio clips with a play button and seek bar, and HTML notices. getItemViewType turns the type
 * string into a numeric code, onCreateViewHolder builds the holder class for that code, and
 * onBindViewHolder fills it from the message at the same position. Audio rows use three maps keyed
 * by the file URL, so a player, a timer and the latest holder for a clip are found again each time
 * a row with that URL is bound.
 */
package com.telvavia.phone.advice.adapters;

import player.PlayerItemBinding;
import app.binding.CardItemBinding3;
import app.binding.DualTextCardBinding;
import bindings.TitleBinding;
import cache.CacheStrategy;
import app.listeners4.ChatActionListener;
import app.listeners2.ClickHandler;
import decoding.BitmapFormat;
import app.listeners.ClickDispatcher;
import imageitems.IconBinding;
import inflation.ViewInflater;
import playeritems.PlayerBinding;
import imageoptions.GlideRequestOptions;
import scaling.ScaleStrategy;
import scaling.ScaleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.ChatHistoryMessageBean;
import com.telvavia.phone.advice.tarotSelection.TarotAstroMessage;
import com.telvavia.phone.advice.tarotSelection.TarotImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ChatHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Players keyed by audio file URL; an entry is created the first time a URL is bound and
     * handed back on every later bind of that URL.
     */
    public final HashMap<String, MediaPlayer> mediaPlayers = new HashMap<>();
    /**
     * Timers keyed by audio URL; onBindViewHolder only reads this map, giving the holder a stored
     * timer when one exists for its URL.
     */
    public final HashMap<String, CountDownTimer> countDownTimers = new HashMap<>();
    /**
     * The holder bound most recently for each audio URL; a later bind with the same URL overwrites
     * the entry.
     */
    public final HashMap<String, RecyclerView.ViewHolder> viewHolders = new HashMap<>();
    public final Context context;
    /**
     * The caller's list is stored as given, so its later changes show once the adapter is
     * notified; every position passed in must be a valid index into it.
     */
    public final List<ChatHistoryMessageBean> messages;
    public final ChatActionListener listener;

    /**
     * The raw List is stored as the typed message list, so an element that is not a
     * ChatHistoryMessageBean only fails, with ClassCastException, when a row reads it.
     */
    public ChatHistoryAdapter(Context context, List messages, ChatActionListener listener) {
        this.context = context;
        new ArrayList<>();
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    /**
     * Compares the user type case-insensitively, in order, so "userimagefile" gives 60;
     * ROTG_Success and Extension_Success both give 65 and share the HTML notice row. Any other
     * string gives -1, which gets a bare TextView and no binding. getUserType must not return
     * null, since the first comparison calls a method on it.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.messages.get(position).getUserType().equalsIgnoreCase("Astrologer")) {
            return 11;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("User")) {
            return 10;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("SendBirdAstroTarot")) {
            return 40;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("SendBirdUserTarot")) {
            return 50;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("UserImageFile")) {
            return 60;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("AstrologerImageFile")) {
            return 61;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("UserAudioFile")) {
            return 62;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("AstrologerAudioFile")) {
            return 63;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("ROTG_Success")) {
            return 65;
        }
        if (this.messages.get(position).getUserType().equalsIgnoreCase("Extension_Success")) {
            return 65;
        }
        return -1;
    }

    /**
     * Switches on the holder's own view type, so each cast below matches the class
     * onCreateViewHolder built for the same code. Every branch except the default reads
     * getCreatedDate or the message body, so those must be present for the row's type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatHistoryMessageBean chatHistoryMessageBean = this.messages.get(position);
        switch (holder.getItemViewType()) {
            // User text row; when the time string is null the subtitle is left unchanged rather
            // than cleared.
            case 10:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) holder;
                itemViewHolder2.binding.titleText.setText(chatHistoryMessageBean.getMessage());
                if (chatHistoryMessageBean.getCreatedDate().getTimeStr() != null) {
                    itemViewHolder2.binding.subtitleText.setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                }
                return;
            case 11:
                GenericViewHolder2 viewHolder2 = (GenericViewHolder2) holder;
                viewHolder2.binding.titleText.setText(chatHistoryMessageBean.getMessage());
                if (chatHistoryMessageBean.getCreatedDate().getTimeStr() != null) {
                    viewHolder2.binding.subtitleText.setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                }
                return;
            // Astrologer tarot prompt: shows the secondary card and hides the root view, the
            // reverse of code 50, because both codes inflate the same layout.
            case 40:
                AltListItemViewHolder viewHolder1 = (AltListItemViewHolder) holder;
                TitleBinding binding = viewHolder1.binding;
                binding.secondaryCard.setVisibility(View.VISIBLE);
                binding.rootView.setVisibility(View.GONE);

                // The message body must be JSON for TarotAstroMessage. Gson returns null for a
                // null body, and the row then shows no card details.
                TarotAstroMessage tarotAstroMessage = new Gson().fromJson(chatHistoryMessageBean.getMessage(), TarotAstroMessage.class);
                // A null parse result leaves the prompt with its visibility set but no texts
                // filled in.
                if (tarotAstroMessage == null) {
                    return;
                }
                // The count is shown alone and inside a sentence; counts of 1 or less take the
                // singular, so 3 gives "Please Select 3 cards ..." while 0 gives "Please Select 0
                // card ...".
                binding.detailText.setText("" + tarotAstroMessage.getTotalCards());
                if (tarotAstroMessage.getTotalCards() <= 1) {
                    binding.subtitle.setText("Please Select " + tarotAstroMessage.getTotalCards() + " card from the deck to get your reading");
                } else {
                    binding.subtitle.setText("Please Select " + tarotAstroMessage.getTotalCards() + " cards from the deck to get your reading");
                }
                // The action label is set to a greyed "Done" on every bind, and the prompt and
                // count are dimmed to 70% opacity.
                TextView txtDone = binding.labelThree;
                txtDone.setText("Done");
                txtDone.setBackground(ContextCompat.getDrawable(viewHolder1.adapter.context, 2131230987));
                txtDone.setTextColor(Color.parseColor("#bcbcbc"));
                binding.subtitle.setAlpha(0.7f);
                binding.detailText.setAlpha(0.7f);
                return;
            // User tarot selection: the JSON body supplies the image path and card count, and a
            // null body returns with only the root view made visible.
            case 50:
                ListItemViewHolder viewHolder3 = (ListItemViewHolder) holder;
                TitleBinding binding2 = viewHolder3.binding;
                binding2.secondaryCard.setVisibility(View.GONE);
                binding2.rootView.setVisibility(View.VISIBLE);

                if (chatHistoryMessageBean.getMessage() != null) {
                    TarotImageRequest tarotSelectedImages = new Gson().fromJson(chatHistoryMessageBean.getMessage(), TarotImageRequest.class);
                    binding2.labelFour.setVisibility(View.VISIBLE);
                    binding2.listView.setVisibility(View.GONE);

                    ((RequestBuilder) Glide.with(this.context)
                            .load(tarotSelectedImages.getImagePath())
                            .diskCacheStrategy(CacheStrategy.DEFAULT))
                            .into(binding2.iconOne);

                    // Same singular rule as the prompt: a count of 1 or less reads "Card", for
                    // example 1 gives "You have Selected 1 Card".
                    if (tarotSelectedImages.getTotalCards() <= 1) {
                        binding2.inputField.setText("You have Selected " + tarotSelectedImages.getTotalCards() + " Card");
                    } else {
                        binding2.inputField.setText("You have Selected " + tarotSelectedImages.getTotalCards() + " Cards");
                    }
                    // The parsed request travels with the click, so the handler receives the image
                    // path and count without parsing the JSON again.
                    binding2.rootView.setOnClickListener(new ClickDispatcher(20, viewHolder3, tarotSelectedImages));
                    binding2.title.setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                    return;
                }
                return;
            // User image row: Glide loads the file URL with options built from a scale
            // transformation, an ARGB_8888 format preference and resize(1280, 720). The catch only
            // covers exceptions thrown while the request is built and started and swaps in a
            // fallback drawable; results of the asynchronous load go to ImageLoadListener.
            case 60:
                AdapterViewHolder viewHolder4 = (AdapterViewHolder) holder;
                ChatHistoryAdapter adapter = viewHolder4.adapter;
                IconBinding binding3 = viewHolder4.binding;
                // Without a URL no load starts and the image keeps whatever it showed before, but
                // the click listener and time text below are still set.
                if (chatHistoryMessageBean != null && chatHistoryMessageBean.getFiles() != null && !TextUtils.isEmpty(chatHistoryMessageBean.getFiles().getUrl())) {
                    try {
                        ((RequestBuilder) Glide.with(adapter.context)
                                .load(chatHistoryMessageBean.getFiles().getUrl())
                                .apply(((GlideRequestOptions) ((GlideRequestOptions) new GlideRequestOptions(0)
                                        .transform(ScaleStrategy.DEFAULT, new ScaleTransformation(), true))
                                        .format(BitmapFormat.PREFER_ARGB_8888))
                                        .resize(1280, 720))
                                .listener(new ImageLoadListener(viewHolder4, 1))
                                .diskCacheStrategy(CacheStrategy.DEFAULT))
                                .into((ShapeableImageView) binding3.image);
                    } catch (Exception e2) {
                        ((ShapeableImageView) binding3.image).setImageDrawable(ContextCompat.getDrawable(adapter.context, 2131232236));
                    }
                }
                ((ShapeableImageView) viewHolder4.binding.image).setOnClickListener(new ClickDispatcher(22, viewHolder4, chatHistoryMessageBean));
                binding3.timeText.setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                binding3.statusIcon.setVisibility(View.GONE);
                return;
            // Astrologer image row: the same load as code 60 into this binding's image view, with
            // listener mode 0 and click code 19, and without touching a status icon.
            case 61:
                FeatureViewHolder viewHolder5 = (FeatureViewHolder) holder;
                ChatHistoryAdapter adapter2 = viewHolder5.adapter;
                SharedViewBinding binding4 = viewHolder5.binding;
                if (chatHistoryMessageBean != null && chatHistoryMessageBean.getFiles() != null && !TextUtils.isEmpty(chatHistoryMessageBean.getFiles().getUrl())) {
                    try {
                        ((RequestBuilder) Glide.with(adapter2.context)
                                .load(chatHistoryMessageBean.getFiles().getUrl())
                                .apply(((GlideRequestOptions) ((GlideRequestOptions) new GlideRequestOptions(0)
                                        .transform(ScaleStrategy.DEFAULT, new ScaleTransformation(), true))
                                        .format(BitmapFormat.PREFER_ARGB_8888))
                                        .resize(1280, 720))
                                .listener(new ImageLoadListener(viewHolder5, 0))
                                .diskCacheStrategy(CacheStrategy.DEFAULT))
                                .into((ShapeableImageView) binding4.c);
                    } catch (Exception e3) {
                        ((ShapeableImageView) binding4.c).setImageDrawable(ContextCompat.getDrawable(adapter2.context, 2131232236));
                    }
                }
                ((ShapeableImageView) viewHolder5.binding.c).setOnClickListener(new ClickDispatcher(19, viewHolder5, chatHistoryMessageBean));
                ((TextView) binding4.e).setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                return;
            // User audio row; running is reset on each bind and only set again once the player
            // reports a positive duration. A progress of 0 left from an earlier bind, or from a
            // new holder, clears the elapsed text and hides the duration label first.
            case 62:
                MediaTimerViewHolder viewHolder6 = (MediaTimerViewHolder) holder;
                viewHolder6.running = false;
                if (viewHolder6.progress == 0) {
                    PlayerItemBinding playerItemBinding = viewHolder6.binding;
                    playerItemBinding.elapsedText.setText("");
                    playerItemBinding.durationText.setVisibility(View.GONE);
                }
                if (chatHistoryMessageBean != null && chatHistoryMessageBean.getFiles() != null && !TextUtils.isEmpty(chatHistoryMessageBean.getFiles().getUrl())) {
                    // The URL saved on the holder is the key for the player, timer and holder maps
                    // below.
                    viewHolder6.statusText = chatHistoryMessageBean.getFiles().getUrl();
                    ChatHistoryAdapter adapter3 = viewHolder6.adapter;
                    // One player per audio URL, reused when the row is bound again
                    if (adapter3.mediaPlayers.containsKey(viewHolder6.statusText)) {
                        viewHolder6.mediaPlayer = adapter3.mediaPlayers.get(viewHolder6.statusText);
                    } else {
                        viewHolder6.mediaPlayer = new MediaPlayer();
                        viewHolder6.mediaPlayer.setAudioStreamType(3);
                        adapter3.mediaPlayers.put(viewHolder6.statusText, viewHolder6.mediaPlayer);
                    }
                    // When no timer is stored for this URL the holder keeps whatever
                    // countDownTimer it already had.
                    if (adapter3.countDownTimers.containsKey(viewHolder6.statusText)) {
                        viewHolder6.countDownTimer = adapter3.countDownTimers.get(viewHolder6.statusText);
                    }
                    // Marks this holder as the row now showing the URL, replacing any older holder
                    // entry for it.
                    adapter3.viewHolders.put(viewHolder6.statusText, viewHolder6);
                    MediaPlayer mediaPlayer = viewHolder6.mediaPlayer;
                    if (mediaPlayer != null) {
                        // A positive duration restores the elapsed time and seek bar from the
                        // player's current position; zero or less shows the row reset.
                        viewHolder6.progress = mediaPlayer.getDuration();
                        PlayerItemBinding playerItemBinding2 = viewHolder6.binding;
                        if (viewHolder6.progress > 0) {
                            viewHolder6.running = true;
                            // Elapsed time as mm:ss, built from whole minutes and the seconds left
                            // over: a position of 125000 ms gives 2 minutes and 125 - 120 = 5
                            // seconds, shown as 02:05.
                            playerItemBinding2.elapsedText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(viewHolder6.mediaPlayer.getCurrentPosition())),
                                    Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(viewHolder6.mediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(viewHolder6.mediaPlayer.getCurrentPosition())))
                            ));
                            // The duration label is shown, and gets its click handler below, only
                            // on API level 23 or higher; on lower levels every path hides it.
                            if (Build.VERSION.SDK_INT >= 23) {
                                playerItemBinding2.durationText.setVisibility(View.VISIBLE);
                            } else {
                                playerItemBinding2.durationText.setVisibility(View.GONE);
                            }
                            // Max and progress are both in milliseconds, so the thumb sits at the
                            // played fraction, e.g. 30000 of 120000 ms is a quarter of the bar.
                            playerItemBinding2.seekBar.setMax(viewHolder6.progress);
                            playerItemBinding2.seekBar.setProgress(viewHolder6.mediaPlayer.getCurrentPosition());
                        } else {
                            playerItemBinding2.elapsedText.setText("");
                            playerItemBinding2.seekBar.setProgress(0);
                            playerItemBinding2.durationText.setVisibility(View.GONE);
                        }

                        // The icon follows the shared player's live state, so a clip still playing
                        // when its row is rebound shows playDrawable instead of inactiveIcon.
                        if (viewHolder6.mediaPlayer.isPlaying()) {
                            playerItemBinding2.playButton.setImageDrawable(viewHolder6.playDrawable);
                        } else {
                            playerItemBinding2.playButton.setImageDrawable(viewHolder6.inactiveIcon);
                        }

                        // A MediaPlayer keeps a single completion listener, so setting it on each
                        // bind points completion at the holder bound last, the same one held in
                        // viewHolders.
                        viewHolder6.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(viewHolder6, 1));

                        if (Build.VERSION.SDK_INT >= 23) {
                            playerItemBinding2.durationText.setOnClickListener(new ClickHandler(viewHolder6, 29));
                        } else {
                            playerItemBinding2.durationText.setVisibility(View.GONE);
                        }
                        playerItemBinding2.playButton.setOnClickListener(new ClickDispatcher(21, viewHolder6, chatHistoryMessageBean));
                    }
                }
                // These run for every audio row, with or without a playable URL.
                viewHolder6.binding.seekBar.setOnTouchListener(new FocusTouchListener(1));
                viewHolder6.binding.timeText.setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                viewHolder6.binding.cornerIcon.setVisibility(View.GONE);
                return;
            // Astrologer audio row: the same flow as code 62, using prepared, duration and trackId
            // in place of running, progress and statusText, playIcon and pauseIcon as the two
            // button icons, listener mode 0, click code 18 and timeTextAlt for the time, and no
            // corner icon to hide.
            case 63:
                AudioViewHolder2 viewHolder7 = (AudioViewHolder2) holder;
                viewHolder7.prepared = false;
                if (viewHolder7.duration == 0) {
                    PlayerBinding playerBinding = viewHolder7.binding;
                    playerBinding.elapsedText.setText("");
                    playerBinding.durationText.setVisibility(View.GONE);
                }
                if (chatHistoryMessageBean != null && chatHistoryMessageBean.getFiles() != null && !TextUtils.isEmpty(chatHistoryMessageBean.getFiles().getUrl())) {
                    viewHolder7.trackId = chatHistoryMessageBean.getFiles().getUrl();
                    ChatHistoryAdapter adapter4 = viewHolder7.adapter;
                    if (adapter4.mediaPlayers.containsKey(viewHolder7.trackId)) {
                        viewHolder7.mediaPlayer = adapter4.mediaPlayers.get(viewHolder7.trackId);
                    } else {
                        viewHolder7.mediaPlayer = new MediaPlayer();
                        viewHolder7.mediaPlayer.setAudioStreamType(3);
                        adapter4.mediaPlayers.put(viewHolder7.trackId, viewHolder7.mediaPlayer);
                    }
                    if (adapter4.countDownTimers.containsKey(viewHolder7.trackId)) {
                        viewHolder7.timer = adapter4.countDownTimers.get(viewHolder7.trackId);
                    }
                    adapter4.viewHolders.put(viewHolder7.trackId, viewHolder7);
                    MediaPlayer mediaPlayer2 = viewHolder7.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        viewHolder7.duration = mediaPlayer2.getDuration();
                        PlayerBinding playerBinding2 = viewHolder7.binding;
                        if (viewHolder7.duration > 0) {
                            viewHolder7.prepared = true;
                            playerBinding2.elapsedText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(viewHolder7.mediaPlayer.getCurrentPosition())),
                                    Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(viewHolder7.mediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(viewHolder7.mediaPlayer.getCurrentPosition())))
                            ));
                            if (Build.VERSION.SDK_INT >= 23) {
                                playerBinding2.durationText.setVisibility(View.VISIBLE);
                            } else {
                                playerBinding2.durationText.setVisibility(View.GONE);
                            }
                            playerBinding2.seekBar.setMax(viewHolder7.duration);
                            playerBinding2.seekBar.setProgress(viewHolder7.mediaPlayer.getCurrentPosition());
                        } else {
                            playerBinding2.elapsedText.setText("");
                            playerBinding2.seekBar.setProgress(0);
                            playerBinding2.durationText.setVisibility(View.GONE);
                        }

                        if (viewHolder7.mediaPlayer.isPlaying()) {
                            playerBinding2.playButton.setImageDrawable(viewHolder7.playIcon);
                        } else {
                            playerBinding2.playButton.setImageDrawable(viewHolder7.pauseIcon);
                        }

                        viewHolder7.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(viewHolder7, 0));

                        if (Build.VERSION.SDK_INT >= 23) {
                            playerBinding2.durationText.setOnClickListener(new ClickHandler(viewHolder7, 28));
                        } else {
                            playerBinding2.durationText.setVisibility(View.GONE);
                        }
                        playerBinding2.playButton.setOnClickListener(new ClickDispatcher(18, viewHolder7, chatHistoryMessageBean));
                    }
                }
                viewHolder7.binding.seekBar.setOnTouchListener(new FocusTouchListener(0));
                viewHolder7.binding.timeTextAlt.setText(chatHistoryMessageBean.getCreatedDate().getTimeStr());
                return;
            // Success notices are HTML rendered through HtmlCompat; a null or empty message leaves
            // the text view as it was.
            case 65:
                RowViewHolder rowViewHolder = (RowViewHolder) holder;
                if (!TextUtils.isEmpty(chatHistoryMessageBean.getMessage())) {
                    rowViewHolder.binding.messageText.setText(HtmlCompat.fromHtml(chatHistoryMessageBean.getMessage(), 63));
                    return;
                }
                return;
            // Rendered exactly like code 65, on the same RowViewHolder layout.
            case 66:
                RowViewHolder rowViewHolder2 = (RowViewHolder) holder;
                if (!TextUtils.isEmpty(chatHistoryMessageBean.getMessage())) {
                    rowViewHolder2.binding.messageText.setText(HtmlCompat.fromHtml(chatHistoryMessageBean.getMessage(), 63));
                    return;
                }
                return;
            // Code -1 and any other unmatched code get no binding; their holder is the empty
            // TextView from onCreateViewHolder.
            default:
                return;
        }
    }

    /**
     * Every layout is inflated without attaching to the parent, since RecyclerView adds rows
     * itself. Codes 40 and 50 share one tarot layout and codes 65 and 66 share the notice layout.
     * The tarot, image and audio holders receive this adapter, which lets them reach its context
     * and shared maps, while codes 10 and 11 only keep their binding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 10) {
            CardItemBinding3 cardItemBinding = CardItemBinding3.bind(LayoutInflater.from(parent.getContext()).inflate(2131559009, parent, false));
            ItemViewHolder2 viewHolder2 = new ItemViewHolder2(cardItemBinding.rootLayout);
            viewHolder2.binding = cardItemBinding;
            return viewHolder2;
        } else if (viewType == 11) {
            DualTextCardBinding dualTextCardBinding = DualTextCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131559010, parent, false));
            GenericViewHolder2 viewHolder = new GenericViewHolder2(dualTextCardBinding.rootLayout);
            viewHolder.binding = dualTextCardBinding;
            return viewHolder;
        } else if (viewType == 40) {
            return new AltListItemViewHolder(this, TitleBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131558638, parent, false)));
        } else {
            if (viewType != 50) {
                if (viewType != 65) {
                    if (viewType != 66) {
                        switch (viewType) {
                            case 60:
                                return new AdapterViewHolder(this, ViewInflater.inflateLayout(parent, 2131559007, parent, false));
                            case 61:
                                return new FeatureViewHolder(this, ViewInflater.inflateLayout(parent, 2131559008, parent, false));
                            case 62:
                                return new MediaTimerViewHolder(this, ViewInflater.inflateLayout(parent, 2131559005, parent, false));
                            case 63:
                                return new AudioViewHolder2(this, ViewInflater.inflateLayout(parent, 2131559006, parent, false));
                            default:
                                // Unmatched codes, including -1, get an empty TextView, so such a
                                // message still takes a row and shows nothing.
                                return new EmptyViewHolder2(new TextView(parent.getContext()));
                        }
                    }
                    return new RowViewHolder(ViewInflater.inflateLayout(parent, 2131559003, parent, false));
                }
                return new RowViewHolder(ViewInflater.inflateLayout(parent, 2131559003, parent, false));
            }
            return new ListItemViewHolder(this, TitleBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131558638, parent, false)));
        }
    }
}
