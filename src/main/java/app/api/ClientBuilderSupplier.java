package app.api;

import rest.RetrofitClient;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier of a new RetrofitClient.Builder for ApiClient's lazy holder.
 */
public final class ClientBuilderSupplier extends Lambda implements Function0 {
	public static final ClientBuilderSupplier INSTANCE = new ClientBuilderSupplier();

	@Override
	public Object invoke() {
		return new RetrofitClient.Builder();
	}

	public ClientBuilderSupplier() {
		super(0);
	}
}
