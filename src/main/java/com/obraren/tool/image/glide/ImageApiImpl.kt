/*
 * Gathers image request settings through chained setters and applies them to a Glide request when
 * into is called. Each setter only stores its value and returns the same instance, so setters may
 * come in any order, but into must come last. into builds the request in a fixed sequence:
 * cross-fade transition with fallback, then error image, placeholder, size override and one
 * combined bitmap transformation. No field is ever reset, so reusing an instance carries earlier
 * settings and accumulated transformations into the next request.
 */
package com.obraren.tool.image.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.a0
import com.bumptech.glide.load.resource.bitmap.l
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.obraren.tool.base.ext.ImageSizes
import com.obraren.tool.image.api.ImageRequestApi
import com.obraren.tool.image.transformation.CircleCrop
import com.obraren.tool.image.transformation.Transformation
import kotlin.LazyThreadSafetyMode

class ImageApiImpl : ImageRequestApi {

    private var source: Any? = null
    private var placeholder: Any? = null
    private var errorImage: Any? = null
    private var fallbackRes: Int? = null
    private lateinit var imageView: ImageView

    private var width: Int = 0
    private var height: Int = 0

    /**
     * The list is created only on the first transform call, which lets applyTransformations skip
     * it through isInitialized. With NONE, access is not synchronized.
     */
    private val transformations = lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<Transformation>()
    }

    override fun fallback(res: Int): ImageRequestApi {
        this.fallbackRes = res
        return this
    }

    override fun size(width: Int, height: Int): ImageRequestApi {
        this.width = width
        this.height = height
        return this
    }

    override fun transform(transformation: Transformation): ImageRequestApi {
        transformations.value.add(transformation)
        return this
    }

    override fun load(source: Any?): ImageRequestApi {
        this.source = source
        return this
    }

    override fun error(errorImage: Any?): ImageRequestApi {
        this.errorImage = errorImage
        return this
    }

    override fun placeholder(placeholder: Any?): ImageRequestApi {
        this.placeholder = placeholder
        return this
    }

    override fun into(imageView: ImageView) {
        this.imageView = imageView
        GlideApp.with(imageView).load(source)
            .applyRequestOptions()
            .applyErrorImage()
            .applyPlaceholder()
            .adaptSize()
            .applyTransformations()
            .into(imageView)
    }

    private fun GlideRequest<Drawable>.applyRequestOptions(): GlideRequest<*> {
        val options = DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder(ImageDefaults.crossFadeDuration())
                .setCrossFadeEnabled(true)
                .build()
        )
        val request = transition(options)
        // The fallback is added only when fallback was called. Otherwise the request with just the
        // transition is returned.
        return fallbackRes?.let { request.fallback(it) } ?: request
    }

    private fun GlideRequest<*>.applyPlaceholder(): GlideRequest<*> {
        val localPlaceholder = placeholder

        // A Drawable is used first, then an Int taken as a resource of any value, then
        // ImageDefaults.placeholderRes(). If that default is null, the trailing elvis keeps the
        // request unchanged.
        return when (localPlaceholder) {
            is Drawable -> y(localPlaceholder)
            is Int -> x(localPlaceholder)
            else -> {
                val holder = ImageDefaults.placeholderRes()
                if (holder != null) {
                    x(holder)
                } else {
                    null
                }
            }
        } ?: this
    }

    private fun GlideRequest<*>.applyErrorImage(): GlideRequest<*> {
        // Unlike the placeholder, an Int error image must be positive to be applied. For example,
        // 0 leaves no error image, and values of any other type are ignored.
        return when (val localErrorImage = errorImage) {
            is Int -> if (localErrorImage > 0) x0(localErrorImage) else this
            is Drawable -> y0(localErrorImage)
            else -> this
        }
    }

    private fun GlideRequest<*>.adaptSize(): GlideRequest<*> {
        // When ImageSizes.withValidSize yields null, no override is applied and the request passes
        // through unchanged.
        return ImageSizes.withValidSize(width, height) { width, height ->
            this.override(width, height)
        } ?: this
    }

    private fun GlideRequest<*>.applyTransformations(): GlideRequest<*> {
        val chain = mutableListOf<com.bumptech.glide.load.Transformation<Bitmap>>()

        // This entry always comes first, so it runs before any caller transformation.
        chain.add(l())

        if (transformations.isInitialized()) {

            // Entries keep the order of the transform calls. For example, circle crop then rounded
            // corners gives the chain l(), CircleCrop, a0(radius).
            transformations.value.forEach { transformation ->
                when (transformation) {
                    is Transformation.TransformationKind.CircleCropSpec -> {
                        chain.add(CircleCrop(color = transformation.color(), borderWidth = transformation.borderWidth()))
                    }
                    is Transformation.TransformationKind.RoundedCornersSpec -> {
                        chain.add(a0(transformation.radius()))
                    }
                }
            }
        }

        // MultiTransformation applies the chain in list order as a single transformation.
        return K0(MultiTransformation(chain))
    }

}
