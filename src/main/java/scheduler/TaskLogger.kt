/*
 * Formats nanosecond durations as rounded, fixed-width text and logs task events at FINE level as
 * queue, padded message and task name.
 */
package scheduler

import okhttp3.internal.concurrent.TaskQueue
import java.util.logging.Logger

fun formatDuration(ns: Long): String {
  val s: String
  when {
    ns <= -999500000L -> s = ((ns - 500000000) / 1000000000).toString() + " s "
    ns <= -999500L -> s = ((ns - 500000) / 1000000).toString() + " ms"
    ns <= 0L -> s = ((ns - 500) / 1000).toString() + " \u00b5s"
    ns < 999500L -> s = ((ns + 500) / 1000).toString() + " \u00b5s"
    // For example, 1,500,000 ns gives (1500000 + 500000) / 1000000 = 2, so "2 ms".
    ns < 999500000L -> s = ((ns + 500000) / 1000000).toString() + " ms"
    else -> s = ((ns + 500000000) / 1000000000).toString() + " s "
  }
  return "%6s".format(s)
}

internal fun logTaskEvent(logger: Logger, task: Task, queue: TaskQueue, message: String) {
  log(logger, task, queue, message)
}

private fun log(logger: Logger, task: Task, queue: TaskQueue, message: String) {
  // OkHttp keeps TaskQueue.name internal; its toString() is the name.
  logger.fine("$queue ${String.format("%-22s", message)}: ${task.name}")
}
