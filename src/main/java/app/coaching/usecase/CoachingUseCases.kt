package app.coaching.usecase

/** The (repository, error mapper) pair each questionnaire's calls are made with. */
typealias FeelingsUseCase = ResourcePairF
typealias HeartRiskUseCase = ResourcePairI
typealias MotivationUseCase = ResourcePairC
