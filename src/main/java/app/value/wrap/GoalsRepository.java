package app.value.wrap;

/**
 * What the goals use case keeps as its store (GoalsUseCase.store): the goals repository,
 * GoalsRepositoryImpl, which holds the goals remote data source.
 */
public interface GoalsRepository {
}
