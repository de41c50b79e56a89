package scheduler

import okhttp3.internal.concurrent.TaskQueue

/** A task to run on a [TaskQueue]. */
abstract class Task(
  /** A human-readable name for this task. */
  val name: String,

  /** True if this task may be canceled. */
  val cancelable: Boolean = true
) {
  /** The queue this task is assigned to, or null if it has none. */
  var queue: TaskQueue? = null
    private set

  /** This task's next execution time; -1 until set. */
  var executeAt: Long = -1L

  /** Assigns this task to [queue]; a task may belong to only one queue. */
  fun assignQueue(queue: TaskQueue) {
    // Reassigning the same queue does nothing. Any other queue throws while one is set, and
    // nothing in this class clears it.
    when {
      this.queue === queue -> return // No change.
      this.queue != null -> throw IllegalStateException("task is in multiple queues")
    }
    this.queue = queue
  }

  abstract fun nextExecutionTime(): Long

  override fun toString() = name
}
