package app.refreshtoken

import app.analysis.CodecUtils
import app.refreshtoken.repository.RefreshTokenDataSource

/**
 * The therapy report's session refresh: the data source it calls (`adapter`) and the error mapper
 * that turns a failed call into a UiState (`codecUtils`); the flow itself is refreshToken(request).
 */
class RefreshTokenUseCase(val adapter: RefreshTokenDataSource, val codecUtils: CodecUtils)
