package core.types;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {
    /**
     * Creates an instance of {@link Result.Failure} holding the given exception.
     */
    public static final Object createFailure(final Throwable exception) {
        Intrinsics.requireNotNullParam(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Throws the exception if the result is a failure.
     */
    public static final void throwOnFailure(Object result) {
        // A Failure's exception is rethrown as is, checked exceptions included, with no wrapping.
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause; this always
        // throws and never returns.
        throw (T) thrown;
    }
}
