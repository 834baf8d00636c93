/*
 * Keeps the Application and config in process-wide statics that only attach can set. Readers see
 * null until the first attach, and a later attach replaces both.
 */
package com.obraren.tool.bucket

import android.app.Application

/**
 * Entry of the tool library: the Application attaches itself and its [BucketConfig] in
 * attachBaseContext, before anything reads settings or preferences.
 */
object BucketSdk {

    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    var config: BucketConfig? = null
        private set

    @JvmStatic
    fun attach(application: Application, config: BucketConfig) {
        this.application = application
        this.config = config
    }
}
