/*
 * Reads key/value lines from local text files and caches the results in static fields for the life
 * of the process. Each public getter first checks a switch that is read once at class load, and
 * returns an empty string when the switch is off. Three getters look up a file whose name is a
 * constant under FilePaths.configDir and search it for the line keyed by the current product id
 * from ToolRouter's config provider. getLocalValue searches one file on external storage for that
 * same key. Each line is split on SEPARATOR and its second piece becomes the value.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.obraren.tool.router.ToolRouter;
import com.obraren.tool.utils.SwitchUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import com.quavafen.template.StringDecoder;

public class ConfigFileReader {

    /**
     * The getters fill these caches lazily; nothing in this class clears them.
     */
    private static String cachedPrdId;
    private static String cachedLocalValue;
    private static String cachedDeviceId;
    private static String cachedAppId;

    private static final String KEY_CHANNEL = StringDecoder.decode("");
    private static final String DIR_PREFIX = StringDecoder.decode("");
    private static final String KEY_PRD_ID = StringDecoder.decode("");
    private static final String SEPARATOR = StringDecoder.decode("");
    /**
     * Resolved once at class initialization from the external storage root, so a later change of
     * that root is not picked up.
     */
    private static final String CONFIG_FILE_PATH = Environment.getExternalStorageDirectory().toString()
            + StringDecoder.decode("");

    /**
     * Read once when the class loads, so toggling the switch afterwards does not change what these
     * getters do.
     */
    private static boolean enabled = SwitchUtils.isEnabled();

    // Returns the value part of the last line in the config file that starts with the key.
    private static String readConfigValue(String key) {
        String value = "";
        final File configFile = new File(CONFIG_FILE_PATH);
        // A missing file is created along with its parent folders, so the read below opens an
        // empty file and returns the empty default. If creation fails, the error is ignored and
        // opening the file then throws into the catch below.
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try {
                configFile.createNewFile();
            } catch (IOException ex) {
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // This is a prefix match, so a line whose key merely begins with key also matches.
                // Every matching line overwrites value, so the last match in the file wins.
                if (line.startsWith(key)) {
                    // split takes a regular expression and drops trailing empty pieces. For the
                    // line key SEP a SEP b the value is a, while a line with nothing after the
                    // separator yields one part and is skipped.
                    String[] parts = line.split(SEPARATOR);
                    if (parts.length >= 2) {
                        value = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            // After any read error, the value found before the failure is returned.
            e.printStackTrace();
        }
        return value;
    }

    public static String getPrdId2() {
        if (!enabled) {
            return "";
        }
        // isEmpty means an empty result is not cached, so each later call rereads the file until a
        // non-empty value turns up.
        if (TextUtils.isEmpty(cachedPrdId)) {
            cachedPrdId = readPrdFile(KEY_PRD_ID);
        }
        return cachedPrdId;
    }

    /**
     * Uses the same line scan as readConfigValue, but on a caller-supplied file and key.
     */
    private static String readValueFromFile(File file, String targetKey) {
        String value = "";
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ex) {
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(targetKey)) {
                    String[] parts = line.split(SEPARATOR);
                    if (parts.length >= 2) {
                        value = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static String readPrdFile(String key) {
        // The constant is appended directly to FilePaths.configDir, with no path separator added
        // between them.
        File file = new File(FilePaths.configDir + key);
        // Unlike the two readers, this method does not create a missing file; it returns the empty
        // string at once.
        if (!file.exists()) {
            return "";
        }
        // The key argument only picks the file. The line searched for is keyed by the product id
        // from the router's config provider.
        return readValueFromFile(file, ToolRouter.getInstance().getConfigProvider().getPrdId());
    }

    public static String getAppId() {
        if (!enabled) {
            return "";
        }
        // A null check here, unlike the sibling getters. An empty result is cached too, so while
        // enabled the file is read at most once per process.
        if (cachedAppId == null) {
            cachedAppId = readPrdFile(DIR_PREFIX);
        }
        return cachedAppId;
    }

    public static String getDeviceId() {
        if (!enabled) {
            return "";
        }
        if (TextUtils.isEmpty(cachedDeviceId)) {
            // Reads the file named by KEY_CHANNEL under configDir.
            cachedDeviceId = readPrdFile(KEY_CHANNEL);
        }
        return cachedDeviceId;
    }

    public static String getLocalValue() {
        if (!enabled) {
            return "";
        }
        if (TextUtils.isEmpty(cachedLocalValue)) {
            // Uses the external-storage file rather than configDir, keyed by the same product id.
            cachedLocalValue = readConfigValue(ToolRouter.getInstance().getConfigProvider().getPrdId());
        }
        return cachedLocalValue;
    }
}
