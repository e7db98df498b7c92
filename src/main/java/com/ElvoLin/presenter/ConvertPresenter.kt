/*
 * Drives the conversion screen through the view in viewRef: convertAsync runs a ConvertTask on an
 * IO coroutine, saves the result, reports it and reloads history. initRepository needs an attached
 * view and must run before any history call. The speech and vibration helpers are created on first
 * use. release cancels the task and the job, stops speech and closes the repository.
 */
package com.ElvoLin.presenter

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.ElvoLin.R
import com.ElvoLin.task.ConvertTask
import com.ElvoLin.data.HistoryDataSource
import com.ElvoLin.utils.DeviceUtils
import com.ElvoLin.utils.SpeechPlayer
import com.ElvoLin.utils.TextConverter
import com.ElvoLin.history.ConvertContract
import com.ElvoLin.history.HistoryModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ConvertPresenter : ConvertContract() {
    private var historyRepository: HistoryModel? = HistoryDataSource()
    private var speechPlayer: SpeechPlayer? = null
    private var vibrator: Vibrator? = null
    private var task: ConvertTask? = null
    private var stopped = false
    private var historyJob: Job? = null

    override fun release() {
        stopped = true
        task?.cancel()
        task = null
        // Cancelling the job makes convertAsyncBlock skip saving through its scope.isActive check,
        // as long as it has not reached that check yet.
        if (historyJob != null && !historyJob!!.isCancelled) {
            historyJob!!.cancel()
        }
        if (speechPlayer != null) {
            speechPlayer!!.stop()
        }
        // 关闭数据库连接
        historyRepository!!.close()
    }

    override fun loadHistory() {
        // Reads history off the main thread and hands the list, which may be null, straight to the
        // view.
        GlobalScope.launch(Dispatchers.IO) {
            val histories = historyRepository!!.getHistory()
            // 调用view的方法更新UI.
            val view = viewRef!!.get()
            view!!.showHistory(histories)
        }
    }

    override fun initRepository() {
        val context = viewRef!!.get()!!.getContext()
        historyRepository!!.init(context)
        historyRepository!!.setDebug(false)
    }

    override fun stopTask() {
        task?.cancel()
        task = null
        stopped = true
    }

    override fun vibrate() {
        val context = viewRef!!.get()!!.getContext()
        if (DeviceUtils.isVibratorAvailable(context)) {
            if (vibrator == null) {
                vibrator =
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // Uses a 40 ms one-shot effect at default amplitude on API 26 and above, and the plain
            // 40 ms vibrate call below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator!!.vibrate(
                    VibrationEffect.createOneShot(
                        40,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator!!.vibrate(40)
            }
        }
    }

    override fun speak(text: String) {
        val context = viewRef!!.get()!!.getContext()
        if (DeviceUtils.isSpeechAvailable(context)) {
            if (speechPlayer == null) {
                speechPlayer = SpeechPlayer(context)
            }
            stopped = true
            speechPlayer!!.speak(text)
        }
    }

    override fun convert(text: String) {
        try {
            val result = TextConverter.convert(text)
            // This synchronous path converts on the caller's thread and reports directly, without
            // writing a history entry.
            viewRef!!.get()!!.onResult(text, result)
        } catch (e: Exception) {
            e.printStackTrace()
            viewRef!!.get()!!.showMessage("转换出现问题")
        }
    }

    override fun clearHistory() {
        historyRepository!!.clearHistory()
    }


    override fun convertAsync(text: String, singleLine: Boolean, newLine: Boolean) {
        // Each call starts a new scope and overwrites historyJob, so release cancels only the most
        // recent job.
        historyJob = CoroutineScope(Dispatchers.IO).launch {
            convertAsyncBlock(this, text, singleLine, newLine)
        }
    }

    /**
     * Runs on the convertAsync job: stores and reports the result unless the task was cancelled or
     * the scope ended meanwhile; a failure stores nothing.
     */
    private fun convertAsyncBlock(scope: CoroutineScope, text: String, singleLine: Boolean, newLine: Boolean) {
        val view = viewRef?.get() ?: return
        val current = ConvertTask(text, singleLine, newLine)
        // Published before execute so that stopTask or release, called from another thread, can
        // cancel the task while it runs.
        task = current
        try {
            val result = current.execute()
            if (current.isCancelled || !scope.isActive) return
            // Saved before the reload is launched, so the list fetched by loadHistory includes
            // this entry.
            historyRepository!!.addHistory(text, result)
            view.onResult(text, result)
            loadHistory()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure goes to showError with the calc_error string rather than to showMessage,
            // and it skips both saving and reloading.
            view.showError(view.getContext().getString(R.string.calc_error))
        }
    }
}
