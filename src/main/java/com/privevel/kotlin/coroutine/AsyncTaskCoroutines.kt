/*
 * Runs a task in the AsyncTask style on coroutines: onPreExecute runs on the main dispatcher,
 * doInBackground on a chosen dispatcher, then onPostExecute on main with its result. status moves
 * from 0 to 1 on execute and to 2 on finish or cancel, and a task runs at most once. cancel sets
 * isCancelled, which suppresses onPostExecute and later progress callbacks, and cancels the jobs
 * held in preJob and bgJob.
 */
package com.privevel.kotlin.coroutine

import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AsyncTaskCoroutines<Params, Progress, Result> {
    companion object{
        /**
         * Shared by every instance and created on first use, so all tasks started with
         * executeOnExecutor run one at a time on one thread.
         */
        private var threadPoolExecutor: CoroutineDispatcher? = null
    }

    private var bgJob: Deferred<Result>? = null
    private var preJob: Job? = null
    // 0: pending, 1: running, 2: finished or cancelled
    var status: Int = 0
    var isCancelled = false;

    open fun onPreExecute() {}
    open fun onPostExecute(result: Result) {}
    open fun onProgressUpdate(vararg values: Progress?) {}
    open fun onCancelled(result: Result?) {}

    fun executeOnDispatcher(dispatcher: CoroutineDispatcher,vararg params: Params?) {
        when(status){
            1 -> throw IllegalStateException("Cannot execute task: the task is already running.")
            2 -> throw IllegalStateException("Cannot execute task: the task has already been executed " + "(a task can be executed only once)")
        }

        status = 1;
        GlobalScope.launch (Dispatchers.Main) {
            preJob = launch(Dispatchers.Main) {
                onPreExecute();
                // bgJob is assigned only here, so until onPreExecute returns, cancel finds it null
                // and only marks the task cancelled, which drops onPostExecute.
                bgJob = async(dispatcher){ doInBackground(*params)}
            }
            // bgJob is a child of preJob, so this join returns only once doInBackground has
            // finished or been cancelled.
            preJob!!.join()
            if (!isCancelled) {
                withContext(Dispatchers.Main) {
                    onPostExecute(bgJob!!.await())
                    // status reaches 2 only after onPostExecute returns.
                    status = 2;
                }
            }
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
        if(preJob == null || bgJob == null) {
            isCancelled = true
            return
        }
        // Without interruption, a task whose work has already completed is left as it is.
        if (!mayInterruptIfRunning && (preJob!!.isCompleted || bgJob!!.isCompleted))
            return;
        isCancelled = true;
        status = 2
        if (bgJob!!.isActive)
            GlobalScope.launch(Dispatchers.Main){
                // bgJob is cancelled below, so await throws once doInBackground returns.
                onCancelled(try { bgJob!!.await() } catch (e: CancellationException) { null })
            }

        // Cancelling preJob also cancels its child bgJob.
        preJob?.cancel(CancellationException("PreExecute: Coroutine Task cancelled"))
        bgJob?.cancel(CancellationException("doInBackground: Coroutine Task cancelled"))
    }

    fun execute(vararg params: Params?) {
        executeOnDispatcher(Dispatchers.Default, *params)
    }

    fun executeOnExecutor(vararg params: Params?) {
        if(threadPoolExecutor == null){
            threadPoolExecutor =
                Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }
        executeOnDispatcher(threadPoolExecutor!!, *params)
    }

    fun publishProgress(vararg values: Progress?){
        GlobalScope.launch(Dispatchers.Main) {
            // isCancelled is checked on the main thread when this runs, so values published just
            // before cancel are dropped.
            if(!isCancelled){ onProgressUpdate(*values)}
        }
    }

    abstract fun doInBackground(vararg params: Params?):Result

}
