/*
 * Forwards each load call to a ConfigApi instance built by reflection from a class name that
 * StringDecoder returns, so callers see only the ConfigApi interface.
 */
package com.obraren.tool.image

import android.content.Context
import androidx.annotation.DrawableRes
import com.quavafen.template.StringDecoder
import com.obraren.tool.image.api.ConfigApi

internal class ConfigSetter : ConfigApi {

    // The implementation is looked up by class name on first use
    private val api by lazy {
        val tag : String = StringDecoder.decode("");
        // This runs on the first load call. If the class cannot be found or is not a ConfigApi,
        // that call throws, and the next load retries the lookup.
        Class.forName(tag).newInstance() as ConfigApi
    }

    companion object {
        private val decodedTag : String = StringDecoder.decode("");
    }

    override fun load(
        context: Context,
        url: String?,
        size: Long,
        width: Int?,
        @DrawableRes drawableRes: Int?
    ) {
        return api.load(context, url, size, width, drawableRes)
    }
}
