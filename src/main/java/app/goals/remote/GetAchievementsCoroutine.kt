package app.goals.remote

/**
 * Uses authHeader(), not the guest header of forgot-password calls.
 */
suspend fun GoalsRemoteDataSourceImpl.getAchievements() = run {
    val dataSource = this
    dataSource.goalsApi.getAchievement(dataSource.authProvider.authHeader())
}
