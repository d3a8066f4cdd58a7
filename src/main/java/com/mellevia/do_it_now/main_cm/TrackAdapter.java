/*
 * Adapts the shared items list into two kinds of rows and turns taps into listener calls. Track
 * rows are bound from Track fields, while ad rows only get an inflated layout. A tap on an
 * unselected row writes PlayerHelper.currentIndex and currentTrack first, so the listener already
 * sees them when it runs. Changing the selection and redrawing are left to the listener.
 */
package com.mellevia.do_it_now.main_cm;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mellevia.do_it_now.R;

import java.util.List;

/**
 * Shows PlayerHelper.items: a row for each Track and an ad row for each native ad between them.
 * Tapping a track row that is not selected makes it the current track and asks the listener to
 * play it; tapping the selected row asks the listener to stop it.
 */
public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TRACK_ROW = 0;
    private static final int AD_ROW = 1;

    private final List<Object> items;
    private final Context context;
    private final TrackListener listener;

    public TrackAdapter(List<Object> items, Context context, TrackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Track, such as a native ad, counts as an ad row.
        return items.get(position) instanceof Track ? TRACK_ROW : AD_ROW;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == AD_ROW) {
            // ViewHolder is abstract, hence the empty anonymous subclass; ad rows need no fields.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ad_row, parent, false)) {
            };
        }
        return new TrackHolder(inflater.inflate(R.layout.track_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows get no binding here and no click listener.
        if (!(holder instanceof TrackHolder)) {
            return;
        }
        final TrackHolder row = (TrackHolder) holder;
        Track track = (Track) items.get(position);
        // The title is the file name without its digits and extension, as playTrack derives it.
        row.title.setText(track.getFileName().replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", ""));
        row.name.setText(track.getName());
        // Durations are whole seconds, so 65 shows as "01:05".
        row.duration.setText(DateUtils.formatElapsedTime(track.getDuration()));
        row.image.setImageResource(track.getImage());
        row.itemView.setSelected(track.isSelected());
        // Both branches set a color, so a recycled row drops any highlight left from the track it
        // showed before.
        row.itemView.setBackgroundColor(track.isSelected()
                ? ContextCompat.getColor(context, R.color.selected_track) : Color.TRANSPARENT);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right if rows shift after binding; it is the index in items, ad rows included.
                int index = row.getAdapterPosition();
                Track tapped = (Track) items.get(index);
                if (tapped.isSelected()) {
                    listener.onTrackStopped(index);
                } else {
                    PlayerHelper.currentIndex = index;
                    PlayerHelper.currentTrack = tapped;
                    listener.onTrackClicked(index, true);
                }
            }
        });
    }

    static class TrackHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView name;
        final TextView duration;

        TrackHolder(View view) {
            super(view);
            image = view.findViewById(R.id.track_image);
            title = view.findViewById(R.id.track_title);
            name = view.findViewById(R.id.track_name);
            duration = view.findViewById(R.id.track_duration);
        }
    }
}
