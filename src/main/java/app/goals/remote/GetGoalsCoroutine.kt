package app.goals.remote

/**
 * Uses authHeader(), the same header as getAchievements and setGoals.
 */
suspend fun GoalsRemoteDataSourceImpl.getGoals() = run {
    val dataSource = this
    dataSource.goalsApi.getGoals(dataSource.authProvider.authHeader())
}
