package com.prilenia.async;

/**
 * Callback interface for work that should be done in background thread.<br/>
 * Work is not done unless there's a start() call in a BackgroundTask object.<br/>
 * The BackgroundTask holds this callback through a weak reference, meaning the caller should hold
 * the reference to the callback object, otherwise it could be
 * garbage collected and the result will never be delivered<br/>
 * <pre>The worker code should follow this template:
 * <code>
 *
 * BackgroundTask doItAsynchronously = new BackgroundTask(new BackgroundCallback()
 *  {
 *      // before background work goes in the background
 *      public void onStarted(int requestId)
 *      {
 *
 *      }
 *
 *      // do the work inside the background thread
 *      public Object computeResult(int requestId)
 *      {
 *          // work
 *          return something;
 *      }
 *
 *      // work is done be sure to deal with potential onResult call
 *      // 'Not resumed' race problem.
 *      public void onResult(int requestId, Object result)
 *      {
 *          if(isAdded())
 *          {
 *              // update UI stuff. Must be on the main UI thread
 *          }
 *      }
 *  }, requestId);
 *
 *  doItAsynchronously.start();
 * </code>
 * </pre><br/>
 * Send BackgroundTask object as a callback to the worker code
 * <pre>
 * public void doSomeAsynchronousWork(final BackgroundTask callback)
 * {
 *
 * }
 * </pre>
 */
@Deprecated()
public interface BackgroundCallback {
    /**
     * Called directly when a start() call is made in a BackgroundTask object,
     * on the calling thread, before the work is started in the background thread.
     * This function should not do heavy work.
     *
     * @param requestId
     *            request ID
     */
    @Deprecated()
    public void onStarted(int requestId);

    /**
     * This function refers to the work done in a background thread.
     *
     * @param requestId
     *            request ID
     * @return result passed to onResult
     */
    @Deprecated()
    public Object computeResult(int requestId);

    /**
     * Called on the main thread when the work in the background thread is completed.
     * Be sure to deal with potential 'Not resumed' Activity mode in the result function
     * call.
     *
     * @param requestId
     *            request ID
     * @param result
     *            result returned by computeResult
     */
    @Deprecated()
    public void onResult(int requestId, Object result);
}
