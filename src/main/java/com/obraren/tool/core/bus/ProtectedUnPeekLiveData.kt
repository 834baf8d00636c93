/*
 * Every set bumps a version counter, and each observer is wrapped with the version current when it
 * registered, so the wrapper drops any value that isn't newer. The forever map lets removeObserver
 * find the wrapper that stands for a caller's observer.
 */
package com.obraren.tool.core.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * A LiveData that does not replay: an observer sees only the values set after it started
 * observing, so a one-off result (saved, deleted, logged in) is not delivered again when a screen
 * subscribes later or is re-created.
 */
open class ProtectedUnPeekLiveData<T> : MutableLiveData<T>() {

    private val version = AtomicInteger(0)

    private val foreverWrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T) {
        version.incrementAndGet()
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(foreverWrappers.getOrPut(observer) { wrap(observer) })
    }

    override fun removeObserver(observer: Observer<in T>) {
        val registered: Observer<in T> = foreverWrappers.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val seen = version.get()
        return Observer { value ->
            if (version.get() > seen) {
                observer.onChanged(value)
            }
        }
    }
}
