package app.api;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier of a new Retrofit.Builder for ApiClient's lazy holder.
 */
public final class ClientBuilderSupplier extends Lambda implements Function0 {
	public static final ClientBuilderSupplier INSTANCE = new ClientBuilderSupplier();

	@Override
	public Object invoke() {
		return new Retrofit.Builder();
	}

	public ClientBuilderSupplier() {
		super(0);
	}
}
