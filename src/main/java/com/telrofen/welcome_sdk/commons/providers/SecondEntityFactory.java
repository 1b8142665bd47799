/*
 * Supplies DownloadApi objects from DataModule.provideSecond: get() calls provideEntity, which
 * pulls a Retrofit from componentProvider on every call and passes it to the static
 * provideEntityFromComponent, which calls the module and rejects a null result. stepA and stepB
 * are static, shared by all instances, and updated by every method except the constructor.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SecondEntityFactory implements Provider {
	private final DataModule dataModule;
	private final Provider<Retrofit> componentProvider;
	
	// Counters driving the opaque branch checks below
	private static int stepA = 0;
	private static int stepB = 1;
	
	public SecondEntityFactory(DataModule dataModule, Provider<Retrofit> componentProvider) {
		this.dataModule = dataModule;
		this.componentProvider = componentProvider;
	}
	
	public static SecondEntityFactory create(DataModule dataModule, Provider<Retrofit> componentProvider) {
		SecondEntityFactory factory = new SecondEntityFactory(dataModule, componentProvider);
		int r = (stepA + 21) % 128;
		stepB = r;
		if (r % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}
		return factory;
	}
	
	public static DownloadApi provideEntityFromComponent(DataModule dataModule, Retrofit apiService) {
		// Reads stepA, so with stepA = 0 stepB becomes 1, and the next update gives stepA = (1 +
		// 113) % 128 = 114.
		int r = (stepA + 1) % 128;
		stepB = r;
		DownloadApi downloadApi = dataModule.provideSecond(apiService);
		// Throws a NullPointerException if provideSecond returned null.
		Preconditions.checkNotNullFromProvides(downloadApi);
		int r2 = (stepB + 113) % 128;
		stepA = r2;
		if (r2 % 2 != 0) {
			int i = 19 / 0;
		}
		return downloadApi;
	}
	
	public final DownloadApi provideEntity() {
		int r = (stepA + 79) % 128;
		stepB = r;
		DownloadApi provideEntityFromComponent = provideEntityFromComponent(this.dataModule, this.componentProvider.get());
		if (r % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}
		return provideEntityFromComponent;
	}
	
	@Override
	public final Object get() {
		int r = (stepB + 3) % 128;
		stepA = r;
		DownloadApi provideEntity = provideEntity();
		int r2 = (stepA + 41) % 128;
		stepB = r2;
		if (r2 % 2 == 0) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		return provideEntity;
	}
}
