package com.bririlin.appstudio.util;

import android.os.AsyncTask;

/**
 * The core's background task: executeOnExecutor(Executor, Params...) runs doInBackground on the
 * executor given.
 */
public abstract class AsyncTaskCompat<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
