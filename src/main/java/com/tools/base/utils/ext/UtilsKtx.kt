/*
 * Runs a one-second countdown flow in the given scope and returns a Job that can cancel it.
 */
package com.tools.base.utils.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 倒计时：从 total 每秒递减到 0，每次回调 onTick，流结束时回调 onFinish
 */
inline fun startCountDown(
    total: Int,
    crossinline onTick: (Int) -> Unit,
    crossinline onFinish: () -> Unit,
    scope: CoroutineScope
): Job {
    return flow<Int> {
        // The range is inclusive: total 3 ticks 3, 2, 1, 0, and the delay after 0 puts onFinish
        // about a second later; a negative total emits nothing.
        for (i in total downTo 0) {
            emit(i)
            delay(1000L)
        }
    }.flowOn(Dispatchers.IO).onCompletion { onFinish() }.onEach { onTick(it) }.flowOn(Dispatchers.Main)
        .launchIn(scope)
}
