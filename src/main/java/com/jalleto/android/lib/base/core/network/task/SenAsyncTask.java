package com.jalleto.android.lib.base.core.network.task;

import android.os.AsyncTask;

/**
 * 类name：SenAsyncTask<br>
 * 类description：后台任务<br>
 * doInBackground runs on a background thread. Its result goes to onResultOK on the main thread;
 * if it throws, the exception's message goes to onResultError instead.
 */
public abstract class SenAsyncTask<Params, Progress, Result> {
    private final AsyncTask<Params, Progress, Result> mTask = new AsyncTask<Params, Progress, Result>() {
        private RuntimeException mError;

        @SafeVarargs
        @Override
        protected final Result doInBackground(Params... params) {
            try {
                return SenAsyncTask.this.doInBackground(params);
            } catch (RuntimeException e) {
                mError = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            if (mError != null) {
                onResultError(mError.getMessage() != null ? mError.getMessage() : mError.toString());
            } else {
                onResultOK(result);
            }
        }
    };

    /**
     * 后台执行
     */
    protected abstract Result doInBackground(Params... params) throws RuntimeException;

    /**
     * 执行成功，主线程
     */
    protected abstract void onResultOK(Result result);

    /**
     * 执行出错，主线程
     *
     * @param message 出错信息
     */
    protected abstract void onResultError(String message);

    /**
     * 开始执行
     */
    @SafeVarargs
    public final void execute(Params... params) {
        mTask.execute(params);
    }
}
