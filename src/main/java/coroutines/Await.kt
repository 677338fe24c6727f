package coroutines

/**
 * Suspends until every job in [jobs] has completed, joining them one after another.
 */
public suspend fun joinAll(jobs: Collection<Job>) {
    // Finishes only after the slowest job; an empty collection returns immediately.
    for (job in jobs) job.join()
}
