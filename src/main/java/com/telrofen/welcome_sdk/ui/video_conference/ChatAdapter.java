/*
 * Shows chat messages in a RecyclerView, one row per SessionInfo entry in the caller's list. Each
 * row's view type is the ordinal of the entry's settings value, and onCreateViewHolder turns that
 * into a local or remote row layout through inflateViewHolder. onBindViewHolder then fills the
 * name, date and time through bindMessage, and remote rows also load an avatar image from the file
 * given at construction. Callers change the shared list and then call reload to redraw the rows.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.utils.TimeFormatter;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private static int flowCounter;
    private static int flowToggle = 1;

    /**
     * Held by reference, not copied, so entries the caller adds to this list appear once reload is
     * called.
     */
    private List<SessionInfo> messages;
    /**
     * Avatar image file for remote rows; it is read from disk on every bind because Glide caching
     * is turned off for it.
     */
    private final File cacheDir;

    public ChatAdapter(List<SessionInfo> messages, File cacheDir) {
        this.messages = messages;
        this.cacheDir = cacheDir;
    }

    @Override
    public int getItemCount() {
        int step = flowToggle + 25;
        flowCounter = step % 128;
        int size;
        if ((step % 2 != 0 ? 63 : 29) != 29) {
            size = this.messages.size();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            size = this.messages.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int step = flowCounter + 17;
        flowToggle = step % 128;
        int parity = step % 2;
        // The ordinal is the view type, so ordinal 0 selects the local layout and 1 the remote
        // layout in inflateViewHolder.
        int ordinal = messages.get(position).settings.ordinal();
        int next = flowCounter + 101;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return ordinal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int step = flowToggle + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        // The holder came from onCreateViewHolder, which only returns ChatViewHolder instances, so
        // the cast holds for every row this adapter creates.
        bindMessage((ChatAdapter.ChatViewHolder) holder, position);
        int next = flowCounter + 85;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 33 : 85) != 33) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int step = flowCounter + 87;
        flowToggle = step % 128;
        int parity = step % 2;
        ChatAdapter.ChatViewHolder holder = inflateViewHolder(parent, viewType);
        int next = flowCounter + 85;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return holder;
    }

    public void bindMessage(ChatAdapter.ChatViewHolder holder, int position) {
        int step = flowToggle + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        holder.senderName.setText(this.messages.get(position).name);
        // Date and time are both formatted from the same timeout value, giving two labels for one
        // moment.
        holder.dateText.setText(TimeFormatter.formatDate(this.messages.get(position).timeout));
        holder.timeText.setText(TimeFormatter.formatTime(this.messages.get(position).timeout));
        // Only rows of view type 1, the remote layout, get an avatar; local rows keep whatever
        // their layout shows.
        if ((1 == holder.getItemViewType() ? 0 : 1) != 1) {
            // Both caches are skipped, so a changed avatar file is picked up on the next bind; the
            // default avatar shows until the load finishes, and circleCrop rounds the image.
            Glide.with(holder.avatarView).load(cacheDir).skipMemoryCache(true).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(DrawableRes.defaultAvatar)
                    .into(holder.avatarView);
        }
        int next = flowToggle + 89;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 35 : 46) != 35) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public ChatAdapter.ChatViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int step = flowCounter + 81;
        flowToggle = step % 128;
        int parity = step % 2;
        View view = null;
        // View type 0 inflates the local layout and 1 the remote one, with attachToRoot false
        // because RecyclerView adds the row view itself and parent only supplies layout
        // parameters.
        if (viewType != 0) {
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.chatItemRemote, parent, false);
                int next = flowToggle + 19;
                flowCounter = next % 128;
                int nextParity = next % 2;
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.chatItemLocal, parent, false);
        }
        return new ChatAdapter.ChatViewHolder(view);
    }

    public void reload() {
        int step = flowToggle + 37;
        flowCounter = step % 128;
        int marker = step % 2 != 0 ? 4 : 42;
        // Redraws every row, since the adapter is not told which entries changed.
        notifyDataSetChanged();
        if (marker == 4) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowToggle + 1;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 16 : 71) != 71) {
            try {
                int quotient = 40 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Caches the four child views of a row so bindMessage does not search the layout on each bind;
     * if a layout lacks one of the ids, findViewById leaves that field null.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView senderName;
        public TextView dateText;
        public TextView timeText;

        public ChatViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(ResourceIds.ivAvatar);
            senderName = (TextView) itemView.findViewById(ResourceIds.tvSenderName);
            dateText = (TextView) itemView.findViewById(ResourceIds.tvDate);
            timeText = (TextView) itemView.findViewById(ResourceIds.tvTime);
        }
    }
}
