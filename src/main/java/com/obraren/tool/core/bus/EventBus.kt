/*
 * Each event name maps to a lazily created pair of LiveData: one that never replays and one that
 * keeps its last value. Every observer is attached to both. Setting values and registering
 * observers are both moved onto the main thread, as LiveData requires. Typed registrations wrap
 * the callback in a runtime type check before it reaches either LiveData.
 */
package com.obraren.tool.core.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A message bus on LiveData, keyed by event name. [post] delivers to the observers registered at
 * that moment; a sticky event ([postEventSticky]) is also handed to observers that come later.
 * Observers bound to a [LifecycleOwner] receive events while it is started and are removed when
 * it is destroyed; with no owner they observe for ever. A typed observer (the `<T>` forms and the
 * `Class` forms) receives only the events whose value is of its type.
 */
object EventBus {

    /**
     * post writes only events and postEventSticky writes only sticky, but an observer of the key
     * hears both. Because sticky is a plain MutableLiveData, its last value goes to each new
     * observer as soon as that observer is active.
     */
    private class Channel {
        val events = ProtectedUnPeekLiveData<Any?>()
        val sticky = MutableLiveData<Any?>()
    }

    private val channels = HashMap<String, Channel>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun channel(key: String): Channel = synchronized(channels) {
        // A channel is created on first use of a key, even by a post with no observers, and stays
        // in the map from then on.
        channels.getOrPut(key) { Channel() }
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs before the call returns. From another thread it is
        // queued, so values posted from one worker arrive in order but later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun post(key: String, value: Any?) {
        onMain { channel(key).events.value = value }
    }

    @JvmStatic
    fun <T> post(key: String, type: Class<T>, value: T?) {
        post(key, value)
    }

    @JvmStatic
    fun postMessage(key: String, value: Any?) = post(key, value)

    @JvmStatic
    fun send(key: String, value: Any?) = post(key, value)

    @JvmStatic
    fun postInt(key: String, value: Int) = post(key, value)

    @JvmStatic
    fun <T> postEventSticky(key: String, type: Class<T>, value: T?) {
        onMain { channel(key).sticky.value = value }
    }

    /** Observes every value posted under [key], whatever its type. */
    fun observe(key: String, owner: LifecycleOwner?, observer: (Any?) -> Unit) {
        addObserver(key, owner, null, observer)
    }

    @JvmName("observeTyped")
    inline fun <reified T> observe(key: String, owner: LifecycleOwner?, noinline observer: (T) -> Unit) {
        observeType(key, owner, T::class.java, observer)
    }

    fun <T> observeType(key: String, owner: LifecycleOwner?, type: Class<T>, observer: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        addObserver(key, owner, type) { observer(it as T) }
    }

    fun observeInt(key: String, owner: LifecycleOwner?, observer: (Int) -> Unit) =
        observe(key, owner, observer)

    fun observeString(key: String, owner: LifecycleOwner?, observer: (String) -> Unit) =
        observe(key, owner, observer)

    fun subscribe(key: String, owner: LifecycleOwner?, observer: (Any?) -> Unit) =
        observe(key, owner, observer)

    @JvmName("subscribeOfType")
    inline fun <reified T> subscribe(key: String, owner: LifecycleOwner?, noinline observer: (T) -> Unit) =
        observeType(key, owner, T::class.java, observer)

    fun <T> subscribeTyped(key: String, owner: LifecycleOwner?, type: Class<T>, observer: (T) -> Unit) =
        observeType(key, owner, type, observer)

    fun subscribeInt(key: String, owner: LifecycleOwner?, observer: (Int) -> Unit) =
        observe(key, owner, observer)

    inline fun <reified T> register(key: String, owner: LifecycleOwner?, noinline observer: (T) -> Unit) =
        observeType(key, owner, T::class.java, observer)

    private fun addObserver(key: String, owner: LifecycleOwner?, type: Class<*>?, observer: (Any?) -> Unit) {
        // An untyped observer gets every value, null included. A typed one gets only non-null
        // values of its type, so posting 5 reaches observeInt and the untyped observe on that key
        // but not observeString.
        val wrapped = Observer<Any?> { value ->
            if (type == null || (value != null && boxed(type).isInstance(value))) {
                observer(value)
            }
        }
        onMain {
            val channel = channel(key)
            if (owner == null) {
                // With no owner, the wrapper stays on both LiveData for the life of the process,
                // since no handle to it is kept.
                channel.events.observeForever(wrapped)
                channel.sticky.observeForever(wrapped)
            } else {
                channel.events.observe(owner, wrapped)
                channel.sticky.observe(owner, wrapped)
            }
        }
    }

    private fun boxed(type: Class<*>): Class<*> = when (type) {
        // A primitive class such as int.class, which a Java caller can pass to observeType, never
        // matches a boxed value through isInstance, so it is swapped for its wrapper.
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        else -> type
    }
}
