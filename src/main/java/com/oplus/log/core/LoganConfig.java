/*
 * Settings for the log writer: target directory, file name prefix, size and age limits, flush
 * interval and the encryption key and iv. Instances come only from Builder, since the constructor
 * is private and fills in the defaults that Builder leaves untouched.
 */
package com.oplus.log.core;

public final class LoganConfig {

    String path;
    String extra;
    public String name;
    long maxFileSize;
    long maxAge;
    long flushInterval;
    long maxDirSize;
    /**
     * Key for encrypt log file
     */
    byte[] cipherKey;
    /**
     * Iv for encrypt log file
     */
    byte[] cipherIv;

    /**
     * Defaults: 2 * 1024 * 1024 = 2097152 bytes per file, 7 days as 604800000 ms, a 500 ms flush
     * interval and 52428800 bytes for the whole directory.
     */
    private LoganConfig() {
        extra = "";
        maxFileSize = 2 * 1024 * 1024L;
        maxAge = 7 * 86400000L;
        flushInterval = 500L;
        maxDirSize = 50 * 1024 * 1024L;
    }

    /**
     * Builder has no flushInterval field, so every built config keeps the 500 ms default from the
     * constructor.
     */
    public static final class Builder {
        public String path;
        public String extra = "";
        public String name;
        long maxFileSize = 2 * 1024 * 1024L;
        long maxAge = 7 * 86400000L;
        long maxDirSize = 50 * 1024 * 1024L;
        /**
         * Key for encrypt log file
         */
        public byte[] cipherKey;
        /**
         * Iv for encrypt log file
         */
        public byte[] cipherIv;

        /**
         * Converts days to milliseconds, e.g. 3 days gives 3 * 86400000 = 259200000 ms; returns
         * the builder so calls can be chained.
         */
        public final Builder setMaxAgeDays(long days) {
            maxAge = days * 86400000L;
            return this;
        }

        public Builder() {
        }

        /**
         * Copies each builder field into a new config; the key and iv arrays are shared by
         * reference, so changing them in the builder afterwards also changes them in the config.
         */
        public final LoganConfig build() {
            String logPath = this.path;
            String filePrefix = this.name;
            long maxLogSize = this.maxFileSize;
            long maxLogDirSize = this.maxDirSize;
            long maxLogAge = this.maxAge;
            byte[] encryptKey = this.cipherKey;
            byte[] iv = this.cipherIv;
            String extra = this.extra;

            LoganConfig config = new LoganConfig();
            config.path = logPath;
            config.name = filePrefix;
            config.maxFileSize = maxLogSize;
            config.maxDirSize = maxLogDirSize;
            config.maxAge = maxLogAge;
            config.cipherKey = encryptKey;
            config.cipherIv = iv;
            config.extra = extra;
            return config;
        }
    }

}
