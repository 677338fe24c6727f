package app.value.wrap

import app.tasks.TaskUtils

/** A server number (Int, Double or numeric text) as a whole number, as the goals list shows it. */
fun Any.toIntValue(): Int = TaskUtils.toIntValue(this)
