/*
 * Combines a buffered send port and a completable task into one object that is both a channel send
 * side and a job. Channel calls go to Self, and every job and execution-context call goes to that,
 * cast to CompletableTaskImpl or TaskJobSupport. The only link between the two sides is send,
 * which asks the task to complete with true before it passes the element on. The job side is
 * therefore asked to complete even when that send then suspends or fails.
 */
package coroutines;

import channels.BufferedSendPort;
import channels.SendPort;

import coroutinectx.ContextElement;
import coroutinectx.ContextKey;
import coroutinectx.ExecutionContext;
import coroutinectx.Resumable;

import java.util.concurrent.CancellationException;

import jobs.ChildLink;
import jobs.CompletableTask;
import jobs.CompletableTaskImpl;
import jobs.CompletionHandle;
import jobs.TaskJob;
import jobs.TaskJobSupport;

import keys.ContextKeys;

import lambdas.BinaryFunction;
import lambdas.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingJob implements SendPort, TaskJob {
   /**
    * Channel side: it receives every element passed to send, plus any close call.
    */
   public final BufferedSendPort Self = new BufferedSendPort();
   /**
    * Job side, created with a null argument. The casts below require this instance to be both a
    * CompletableTaskImpl and a TaskJobSupport; otherwise they throw ClassCastException.
    */
   public final CompletableTask that = new CompletableTaskImpl(null);

   // Sending marks the job as completed before the element is handed to the channel.
   @Override
   public final Object send(Object result, Resumable cont) {
      // This runs on each send, not only the first.
      Boolean completed = true;
      ((CompletableTaskImpl) this.that).complete(completed);
      return this.Self.send(result, cont);
   }

   @Override
   public final boolean close(Throwable cause) {
      // Closing the channel leaves the job side untouched; the task is not completed or cancelled
      // here.
      return this.Self.close(cause);
   }

   @Override
   public final ChildLink attachChild(TaskJobSupport child) {
      return ((TaskJobSupport) this.that).attachChild(child);
   }

   @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      TaskJobSupport job = (TaskJobSupport) this.that;
      // The fold treats this context as a single element, the task, so operation runs once on
      // (initial, task).
      return operation.invoke(initial, job);
   }

   @Override
   public final CompletionHandle invokeOnCompletionDetailed(boolean invokeImmediately, boolean onCancelling, UnaryFunction handler) {
      return ((TaskJobSupport) this.that).invokeOnCompletionDetailed(invokeImmediately, onCancelling, handler);
   }

   @Override
   public final ContextElement get(ContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      TaskJobSupport job = (TaskJobSupport) this.that;
      // Key lookup, and key removal in minusKey, use the task as the context element, not this
      // wrapper.
      return RuntimeChecks.getFromElement(job, key);
   }

   @Override
   public final ContextKey getKey() {
      // Because the key is the job key, this object fills the job slot when placed in a context.
      return ContextKeys.jobKey;
   }

   @Override
   public final boolean isActive() {
      return ((TaskJobSupport) this.that).isActive();
   }

   @Override
   public final ExecutionContext minusKey(ContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      TaskJobSupport job = (TaskJobSupport) this.that;
      return RuntimeChecks.minusKeyFromElement(job, key);
   }

   @Override
   public final ExecutionContext plus(ExecutionContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      TaskJobSupport job = (TaskJobSupport) this.that;
      // Combining with another context also starts from the task rather than from this wrapper.
      return kotlin.coroutines.a_2.a(job, context);
   }

   @Override
   public final boolean start() {
      return ((TaskJobSupport) this.that).start();
   }

   @Override
   public final CompletionHandle invokeOnCompletion(UnaryFunction handler) {
      return ((TaskJobSupport) this.that).invokeOnCompletion(handler);
   }

   @Override
   public final CancellationException getCancellationException() {
      return ((TaskJobSupport) this.that).getCancellationException();
   }
}
