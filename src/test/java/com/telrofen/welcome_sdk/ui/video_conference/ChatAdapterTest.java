/*
 * Builds the adapter over two messages, one for each author setting. It checks the item count and
 * the view type per author. It then creates a holder for each type and checks that the row's
 * horizontal gravity puts this user's messages at the end and the interviewer's at the start.
 * Static counters on the adapter are reset by reflection before each test.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat list of the video conference: this user's messages and the interviewer's. */
@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

    @Before
    public void resetCounters() throws Exception {
        // The step counters start as they do when the program loads.
        setCounter("flowCounter", 0);
        // The fields are static, so without this reset, values left by an earlier test in the same
        // class loader would carry over.
        setCounter("flowToggle", 1);
    }

    /**
     * setInt with a null target works only for a static int field. A wrong name throws
     * NoSuchFieldException and fails the setup.
     */
    private static void setCounter(String name, int value) throws Exception {
        Field field = ChatAdapter.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }

    /**
     * Own messages and the interviewer's get their own rows, on either side. (Binding a row formats
     * its date through a hidden string, so rows are not bound here.)
     */
    @Test
    public void rowsFollowTheAuthor() {
        List<SessionInfo> messages = Arrays.asList(
                new SessionInfo("hello", 0L, SessionSettings.self),
                new SessionInfo("welcome", 0L, SessionSettings.remote));
        ChatAdapter adapter = new ChatAdapter(messages, new File("avatar"));
        assertEquals(2, adapter.getItemCount());
        // This user's messages are type 0 and the interviewer's are type 1. The loop below passes
        // these types back to onCreateViewHolder.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));

        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        int[] sides = {Gravity.END, Gravity.START};
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            // The relative horizontal mask drops the vertical bits, so END combined with
            // CENTER_VERTICAL still compares as END.
            assertEquals(sides[position], ((LinearLayout) holder.itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }
}
