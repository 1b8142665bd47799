/*
 * Wraps DataModule.provideFirst behind Provider: get() calls provideEntity(), which pulls a
 * Retrofit from componentProvider and passes it to the static provideEntityFromComponent. The
 * static counter step is only read here, never written, so each local r is the same on every call;
 * e.g. with step = 1, provideEntity computes (1 + 39) % 128 = 40.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the DownloadApi that DataModule.provideFirst builds from the component provider's Retrofit
 * value, once per get().
 */
public final class FirstEntityFactory implements Provider {
	private final DataModule dataModule;
	private final Provider<Retrofit> componentProvider;
	
	// Counter driving the opaque branch check below
	private static int step = 1;
	
	public FirstEntityFactory(DataModule dataModule, Provider<Retrofit> componentProvider) {
		this.dataModule = dataModule;
		this.componentProvider = componentProvider;
	}
	
	public static FirstEntityFactory create(DataModule dataModule, Provider<Retrofit> componentProvider) {
		int r = (step + 71) % 128;

		return new FirstEntityFactory(dataModule, componentProvider);
	}
	
	public static DownloadApi provideEntityFromComponent(DataModule dataModule, Retrofit apiService) {
		int r = (step + 57) % 128;

		DownloadApi downloadApi = dataModule.provideFirst(apiService);
		// Throws a NullPointerException if provideFirst gave null, so a null never leaves this
		// factory.
		Preconditions.checkNotNullFromProvides(downloadApi);
		int r2 = (step + 95) % 128;

		return downloadApi;
	}
	
	public final DownloadApi provideEntity() {
		int r = (step + 39) % 128;

		// componentProvider.get() runs on each call, so each DownloadApi comes from whatever
		// Retrofit the provider returns at that time.
		DownloadApi provideEntityFromComponent = provideEntityFromComponent(this.dataModule, this.componentProvider.get());
		if (r % 2 != 0) {
			Object obj = null;
			obj.hashCode();
		}
		int r2 = (step + 113) % 128;

		return provideEntityFromComponent;
	}
	
	@Override
	public final Object get() {
		int r = (step + 71) % 128;

		DownloadApi provideEntity = provideEntity();
		int r2 = (step + 93) % 128;

		return provideEntity;
	}
}
