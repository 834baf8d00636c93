/*
 * print and write(LogMessage) both end in write(LogEntry). It sends entries stamped with pid,
 * thread id and time to the current Logan, or drops them when there is none. configure creates
 * that Logan and hands this object to the network receiver. release clears both fields.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.oplus.log.core.LogAction;
import com.oplus.log.core.LogEntry;
import com.oplus.log.core.Logan;
import com.oplus.log.core.LoganConfig;
import com.oplus.log.network.NetworkChangeReceiver;

/**
 * The log core: entries go to the Logan files of the config; printed lines go to logcat and, with flag 1,
 * to the files too. While configured it also records each network change (NetworkChangeReceiver).
 */
public class LogCoreImpl implements LogCore, LogWriter {
    private Logan logan;
    private NetworkChangeReceiver networkReceiver;

    @Override
    public void configure(LoganConfig config) {
        // Each call builds a fresh Logan and replaces any earlier one.
        logan = new Logan();
        logan.init(config);
        Context context = Utils.getApp();
        if (context != null) {
            networkReceiver = new NetworkChangeReceiver(this);
            networkReceiver.register(context);
        }
    }

    @Override
    public void release() {
        if (networkReceiver != null) {
            try {
                // Any RuntimeException from unregistering is swallowed, so release always goes on
                // to clear both fields.
                Utils.getApp().unregisterReceiver(networkReceiver);
            } catch (RuntimeException ignored) {
            }
            networkReceiver = null;
        }
        logan = null;
    }

    @Override
    public void print(String tag, String msg, byte level, int flag) {
        // Clamps level into logcat's range: level 0 becomes VERBOSE (2) and 9 becomes ASSERT (7).
        // String.valueOf turns a null msg into the text "null".
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, String.valueOf(msg));
        // Only flag 1 also writes to the files; any other flag goes to logcat only.
        if (flag == 1) {
            write(entry(tag, msg, level, null));
        }
    }

    @Override
    public void write(LogEntry entry) {
        // Reads the field into a local once, so the null check and the write use the same
        // instance.
        Logan current = logan;
        if (current != null && entry != null) {
            current.write(new LogAction.LogRequest(entry));
        }
    }

    @Override
    public void write(LogMessage message) {
        write(entry(message.tag, message.content, message.type, message.extra));
    }

    private static LogEntry entry(String tag, String content, byte type, String extra) {
        LogEntry entry = new LogEntry();
        entry.tag = tag;
        entry.content = content;
        entry.type = type;
        entry.pid = Process.myPid();
        entry.threadId = Thread.currentThread().getId();
        entry.timestamp = System.currentTimeMillis();
        // A null extra leaves the entry's own default value in place.
        if (extra != null) {
            entry.extra = extra;
        }
        return entry;
    }
}
