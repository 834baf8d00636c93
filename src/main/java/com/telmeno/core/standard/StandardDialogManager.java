/*
 * Tracks three consent items and, when AdCore reports logging enabled, shows a CheckStandardDialog
 * listing them if any is not yet agreed, at most once per install. A singleton holds the items and
 * the in-memory state. showIfNeeded starts a timer on its first call and acts only on a later call
 * made more than 20 seconds afterwards. A flag in preferences makes that check run once, and after
 * it is read or set every later call returns immediately. acceptItem marks items agreed by
 * position, and describeItems renders them as text for the dialog.
 */
package com.telmeno.core.standard;

import android.app.Activity;
import android.os.SystemClock;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class StandardDialogManager {
    /**
     * elapsedRealtime of the first showIfNeeded call; -1 means the timer has not started.
     */
    private long startTime = -1;

    /**
     * In-memory guard, set once the persisted flag has been read as true or the dialog decision
     * has been made.
     */
    private boolean shown = false;
    private List<StandardItem> items = null;

    private class StandardItem  {
        private int id;
        private String title;
        private String content;
        private int position; //从上至下0,1,2
        private boolean agreed;

        public StandardItem(int id, int position, String title, String content, boolean agreed) {
            this.id = id;
            this.position = position;
            this.title = title;
            this.content = content;
            this.agreed = agreed;
        }
        public void setAgreed() {
            this.agreed = true;
        }
        @Override
        public String toString() {
            // Renders the id, the title and the agreed state; the content follows on an indented
            // new line only for items not yet agreed.
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(""));
            sb.append(title);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(agreed ? "" : ""));
            if (!agreed) {
                sb.append("\n ");
                sb.append(content);
            }
            return sb.toString();
        }
    }

    private static volatile StandardDialogManager instance;


    /**
     * Items start unagreed in each process, because only the shown flag is persisted and their
     * agreed state is not.
     */
    private StandardDialogManager() {
        items = new ArrayList<>();
        items.add(new StandardItem(1, 0, StringDecoder.decode(""),
                StringDecoder.decode(""), false));
        items.add(new StandardItem(2, 1, StringDecoder.decode(""),
                StringDecoder.decode(""), false));
        items.add(new StandardItem(3, 2, StringDecoder.decode(""),
                StringDecoder.decode(""), false));
    }

    public static void showIfNeeded(Activity activity) {
        // Unless logging is enabled the method does nothing, so the timer never starts.
        if (!AdCore.isLogEnabled()) {
            return;
        }
        StandardDialogManager manager = getInstance();
        if (manager.shown) {
            return;
        }
        // The first call starts the clock; the dialog is considered only after 20 seconds
        if (manager.startTime <= 0) {
            manager.startTime = SystemClock.elapsedRealtime();
        } else {
            // For example, with the first call at 5000 ms, a call at 26000 gives 21000 > 20000 and
            // continues, while a call at 25000 gives exactly 20000 and does nothing.
            long duration = SystemClock.elapsedRealtime() - manager.startTime;
            if (duration > 20000) {
                SharePrefenceUtils utils = new SharePrefenceUtils(activity.getApplicationContext(), StringDecoder.decode(""));
                manager.shown = utils.getBoolean(StringDecoder.decode(""));
                if (!manager.shown) {
                    // Set before the decision, so even when every item is agreed and no dialog
                    // appears, the flag is still stored and the check never repeats.
                    manager.shown = true;
                    if (!manager.allAgreed()) {
                        CheckStandardDialog dailog = new CheckStandardDialog(activity);
                        // The text lists every item, agreed or not.
                        dailog.show(describeItems());
                    }
                    utils.putBoolean(StringDecoder.decode(""), true);
                }
            }
        }
    }

    /**
     * Joins each item's text with newlines between entries and none after the last.
     */
    public static String describeItems() {
        StandardDialogManager manager = getInstance();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (StandardItem item : manager.items) {
            if (i != 0) {
                sb.append("\n");
            }
            sb.append(item.toString());
            i++;
        }
        return sb.toString();
    }

    public static StandardDialogManager getInstance() {
        if (instance == null) {
            synchronized (StandardDialogManager.class) {
                if (instance == null) {
                    instance = new StandardDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Marks only the first item whose position equals pos; a pos outside 0 to 2 changes nothing.
     */
    public static void acceptItem(int pos) {
        StandardDialogManager manager = getInstance();
        for (StandardItem item : manager.items) {
            if (item.position == pos) {
                item.setAgreed();
                break;
            }
        }
    }

    /**
     * Returns false at the first unagreed item, so it returns true only when every item has been
     * accepted.
     */
    public boolean allAgreed() {
        for (StandardItem item : items) {
            if (!item.agreed) {
                return false;
            }
        }
        return true;
    }

}
